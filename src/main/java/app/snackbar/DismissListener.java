/*
 * Click handler that dismisses the snackbar it was built with; the PremiumActivity argument is
 * accepted but not stored.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.nortator.phinsh.collagemaker.premium.PremiumActivity;

public class DismissListener implements View.OnClickListener{
    public final Snackbar snackbar;

    public DismissListener(PremiumActivity premiumActivity, Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        this.snackbar.dismiss();
    }
}
