/*
 * Hides the host's banner ad when BillingFlags.premiumActive is set, the observed value is true
 * and host.adView is VISIBLE. The value is unboxed only when premiumActive is set, and then a null
 * throws.
 */
package app.cache;

import android.view.View;

import billing.state.BillingFlags;
import com.nortator.phinsh.collagemaker.view.EditorActivity;

public class ToolbarVisibilityObserver implements androidx.lifecycle.Observer {
    public final EditorActivity host;

    public ToolbarVisibilityObserver(EditorActivity host) {
        this.host = host;
    }

    @Override
    public void onChanged(Object isVisible) {
        Boolean visible = (Boolean) isVisible;

        if (BillingFlags.premiumActive && visible) {
            // hide ad banner, if showing
        
            int visibility = host.adView.getVisibility();

            if (visibility == View.VISIBLE) {
                host.hideBannerAd();
            }
        }
    }
}
