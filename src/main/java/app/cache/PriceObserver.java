/*
 * Fills the purchase dialog's offer lines with prices when the map of SKU details arrives. Two
 * entries are looked up by StringDecoder keys. Each entry that is found is formatted into the
 * R.string.dm template and written to its TextView.
 */
package app.cache;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import billing.state.BillingFlags;
import com.android.billingclient.api.SkuDetails;
import com.nortator.phinsh.collagemaker.R;
import app.text.StringDecoder;

import java.util.Map;

public class PriceObserver implements Observer {
    public final PurchaseDialogFragment fragment;

    public PriceObserver(PurchaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Map detailsMap = (Map) value;
        if (detailsMap == null) return;

        // contentView is set in onCreateDialog, and LiveData only delivers to a started fragment,
        // which comes after that.
        View contentView = fragment.contentView;

        SkuDetails premiumSku = (SkuDetails) detailsMap.get(StringDecoder.decode(4115180142568968770L));
        SkuDetails ultraSku = (SkuDetails) detailsMap.get(StringDecoder.decode(4115180108209230402L));

        // With premium active and ads enabled, the dialog has already put fixed text on this line,
        // so the price is not written over it.
        if (premiumSku != null && !(BillingFlags.premiumActive && BillingFlags.adsEnabled)) {
            String offer = String.format(fragment.getString(R.string.dm), premiumSku.a());
            TextView premiumOffer = contentView.findViewById(R.id.gn);
            premiumOffer.setText(offer);
        }

        // The second offer is filled whenever its SKU is present, whatever the billing flags say.
        if (ultraSku != null) {
            String offer = String.format(fragment.getString(R.string.dm), ultraSku.a());
            TextView ultraOffer = contentView.findViewById(R.id.q8);
            ultraOffer.setText(offer);
        }
    }
}
