/*
 * Shows a bottom sheet with three clickable views and a premium marker icon. The host context must
 * implement OnColorSelectedListener, or onAttach throws. A tap reports the view's id to the host
 * and then closes the sheet. The listener is cleared on detach, so clicks are only served while
 * the fragment is attached.
 */
package app.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.text.StringDecoder;
import billing.state.BillingFlags;

import com.nortator.phinsh.collagemaker.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ColorPickerFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String TAG = ColorPickerFragment.class.getSimpleName();

    public OnColorSelectedListener listener;

    public interface OnColorSelectedListener {
        void onColorSelected(int id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnColorSelectedListener) {
            listener = (OnColorSelectedListener) context;
        } else {
            // The thrown message is the context's toString followed by a decoded string.
            throw new RuntimeException(context.toString() + StringDecoder.decode(4115179073122112066L));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ap, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a host it is no longer attached to.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three views share this fragment as their click handler and are told apart only by id
        // in onClick.
        view.findViewById(R.id.e2).setOnClickListener(this);
        view.findViewById(R.id.gg).setOnClickListener(this);
        view.findViewById(R.id.px).setOnClickListener(this);
        ImageView premiumIcon = view.findViewById(R.id.ko);
        // Read once when the view is created, so a later change in premium state is not reflected
        // until the sheet is shown again. INVISIBLE keeps the icon's space in the layout.
        if (BillingFlags.premiumActive) {
            premiumIcon.setVisibility(View.INVISIBLE);
        } else {
            premiumIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view's id, which is one of the three ids registered in onViewCreated.
        // dismiss() runs only after the listener returns.
        listener.onColorSelected(v.getId());
        dismiss();
    }
}
