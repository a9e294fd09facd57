/*
 * Dialog with two option rows. A tap on either row reports that view's id to the hosting activity
 * and then dismisses the dialog. The host must implement OptionListener, which onAttach checks,
 * and the reference is dropped again in onDetach.
 */
package app.cache;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.nortator.phinsh.collagemaker.R;
import app.text.StringDecoder;

public class OptionDialogFragment extends DialogFragment {
    public static final String TAG = OptionDialogFragment.class.getSimpleName();

    public OptionListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.bl, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(v);
        AlertDialog dialog = builder.create();

        LinearLayout optionCamera = v.findViewById(R.id.bm);
        LinearLayout optionGallery = v.findViewById(R.id.di);
        // Both rows share one listener, so the receiver tells them apart only by the view id
        // passed to onOptionSelected.
        optionCamera.setOnClickListener(clickListener);
        optionGallery.setOnClickListener(clickListener);

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // commit throws IllegalStateException once the FragmentManager has saved its state,
            // for example while the activity is stopping; catching it avoids a crash there.
            manager.beginTransaction().add(this, tag).commit();
        } catch (IllegalStateException e) {
            // the dialog is simply not shown
        }
    }

    public interface OptionListener{
        void onOptionSelected(int index);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The id is reported before dismiss, while the fragment is still attached and listener
            // is still set.
            listener.onOptionSelected(v.getId());
            dismiss();
        }
    };

   @Override
   public void onAttach(Context context) {
       super.onAttach(context);
       // A host that does not implement OptionListener makes attaching fail at once, with the
       // context's text followed by a StringDecoder message.
       if (context instanceof OptionListener) {
           listener = ((OptionListener) context);
       } else {
           throw new RuntimeException(context.toString()+StringDecoder.decode(4115181151886283330L));
       }
   }

   @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
   }
}
