/*
 * Click listener that dismisses the snackbar it was built with whenever the view it is attached to
 * is clicked.
 */
package app.dialog;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.nortator.phinsh.collagemaker.main.MainActivity;

public class SnackbarDismissListener implements View.OnClickListener {

    public final Snackbar snackbar;

    public SnackbarDismissListener(final MainActivity activity,
            final Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override public void onClick(final View v) {
        // Dismisses the snackbar given at construction, whichever view was clicked.
        snackbar.dismiss();
    }

}
