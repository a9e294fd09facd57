/*
 * Click handler for a snackbar's action view that dismisses the snackbar it was built with.
 */
package app.cache;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.nortator.phinsh.collagemaker.view.EditorActivity;

public class SnackbarDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public SnackbarDismissListener(EditorActivity editor, Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }
}
