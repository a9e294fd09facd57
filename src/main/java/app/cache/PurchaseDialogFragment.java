/*
 * Dialog listing three purchase options; a tap reports the tapped view's id to the hosting
 * activity, which must implement ItemListener. If billingModel is set before the fragment
 * attaches, its SKU details LiveData is observed with a PriceObserver, which writes prices into
 * contentView. When premium is active and ads are enabled, the premium line shows fixed text, and
 * the remove-ads line and premium icon are hidden.
 */
package app.cache;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import billing.state.BillingFlags;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.billing.BillingManager;
import app.text.StringDecoder;

public class PurchaseDialogFragment extends DialogFragment {
    public static final String TAG = PurchaseDialogFragment.class.getSimpleName();

    public interface ItemListener{
        void onItemSelected(int itemId);
    }

    public ItemListener listener;
    public BillingManager billingModel;
    public View contentView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // contentView is kept in a field because PriceObserver later looks up the offer TextViews
        // in it.
        contentView = requireActivity().getLayoutInflater().inflate(R.layout.br, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(contentView);
        // A negative button without a listener only closes the dialog; the option taps below
        // report their id but do not dismiss it.
        builder.setNegativeButton(R.string.bb, null);
        AlertDialog dialog = builder.create();

        LinearLayout btnRemoveAds = contentView.findViewById(R.id.ns);
        LinearLayout btnGoPremium = contentView.findViewById(R.id.go);
        LinearLayout btnGoUltra = contentView.findViewById(R.id.q9);

        btnRemoveAds.setOnClickListener(clickListener);
        btnGoPremium.setOnClickListener(clickListener);
        btnGoUltra.setOnClickListener(clickListener);

        TextView premiumOffer = contentView.findViewById(R.id.gn);
        TextView removeAdsOffer = contentView.findViewById(R.id.jz);
        ImageView ic_premium = contentView.findViewById(R.id.kl);

        // Both flags must be true for this variant; in every other case the layout's default texts
        // stay and PriceObserver may fill the premium price.
        if (BillingFlags.premiumActive && BillingFlags.adsEnabled) {
            premiumOffer.setText(getResources().getString(R.string.de));
            removeAdsOffer.setVisibility(View.GONE);
            ic_premium.setVisibility(View.GONE);
        }

        return dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String fragmentTag) {
        try {
            fragmentManager.beginTransaction().add(this, fragmentTag).commit();
        } catch (IllegalStateException e) {
            // the dialog is simply not shown
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onItemSelected(v.getId());
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ItemListener) {
            listener = ((ItemListener) context);
        } else {
            throw new RuntimeException(context.toString()+StringDecoder.decode(4115179850511192642L));
        }

        // billingModel must be assigned before the fragment is added, or prices are never
        // observed. Using this fragment as the lifecycle owner ends the observation when the
        // fragment is destroyed.
        if (billingModel != null) {
            billingModel.subsSkuDetails.observe(this, new PriceObserver(this));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
