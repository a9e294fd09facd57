/*
 * Bottom sheet listing several options, with a premium badge visible only when
 * BillingFlags.premiumActive is false. Tapping the hint row logs an analytics event and swaps the
 * visible rows: the hint and three text rows hide while two other rows appear, and the sheet stays
 * open. A tap on any other wired view reports its id through Listener and dismisses. The host
 * context must implement Listener or onAttach throws; onDetach clears it.
 */
package app.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.core.CollageApp;

import billing.state.BillingFlags;
import app.text.StringDecoder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@SuppressWarnings("ALL")
public class PickerSheet extends BottomSheetDialogFragment {

    public Listener listener;

    public interface Listener {
        void onItemSelected2(int id);
    }

    static {
        StringDecoder.decode(4115187572862390850L);
    }

    public PickerSheet() {
        //nothing
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ao, container, false);
    }

    /**
     * Reads the view fields assigned in onViewCreated, so it only works after the view has been
     * created.
     */
    public android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if(view.getId() == R.id.et) {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(4115174610651091522L), StringDecoder.decode(4115174705140372034L));
                CollageApp.analytics.a(StringDecoder.decode(4115174756679979586L), bundle);

                hintLayout.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                subtitleView.setVisibility(View.GONE);
                captionView.setVisibility(View.GONE);
                // The two rows shown here share the same listener, so tapping them later goes
                // through the else branch and closes the sheet.
                bottomView.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.VISIBLE);
            } else {
                // Every other view passes its id to the host before dismiss() runs.
                listener.onItemSelected2(view.getId());
                dismiss();
            }
        }
    };

    public TextView footerView;
    public TextView bottomView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView captionView;
    public LinearLayout hintLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.hintLayout = view.findViewById(R.id.et);

        this.footerView = view.findViewById(R.id.d1);
        this.bottomView = view.findViewById(R.id.ga);
        this.titleView = view.findViewById(R.id.ms);
        this.subtitleView = view.findViewById(R.id.lc);
        this.captionView = view.findViewById(R.id.oq);
        // All six views share one click listener, which tells them apart by view id.
        this.hintLayout.setOnClickListener(clickListener);
        this.footerView.setOnClickListener(clickListener);
        this.bottomView.setOnClickListener(clickListener);
        this.titleView.setOnClickListener(clickListener);
        this.subtitleView.setOnClickListener(clickListener);
        this.captionView.setOnClickListener(clickListener);

        ImageView premiumImageView = view.findViewById(R.id.km);
        // INVISIBLE rather than GONE keeps the badge's space in the layout, so the rows do not
        // shift between premium and non-premium users.
        if (BillingFlags.premiumActive) {
            premiumImageView.setVisibility(View.INVISIBLE);
        } else {
            premiumImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context instanceof Listener)
            this.listener = (Listener)context;
        else
            throw new RuntimeException(context.toString() + StringDecoder.decode(4115187448308339266L));
    }

    @Override
    public void onDetach() {
        super.onDetach();

        this.listener = null;
    }
}
