/*
 * Bottom sheet with two clickable views; tapping either passes that view's id to the host and
 * dismisses the sheet. The host context must implement Listener, since onAttach throws a
 * RuntimeException otherwise, and onDetach clears the reference so the sheet holds no host after
 * detaching.
 */
package app.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortator.phinsh.collagemaker.R;

import app.text.StringDecoder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@SuppressWarnings("ALL")
public class ActionSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String TAG = ActionSheet.class.getSimpleName();

    public Listener listener;

    public interface Listener {
        void onActionSelected(int id);
    }

    public ActionSheet() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aq, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.dh).setOnClickListener(this);
        view.findViewById(R.id.ep).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The id is reported before dismiss, while the listener is still attached.
        listener.onActionSelected(view.getId());
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context instanceof Listener)
            listener = (Listener)context;
        else
            throw new RuntimeException(context.toString() + StringDecoder.decode(4115176208378925634L));
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }
}
