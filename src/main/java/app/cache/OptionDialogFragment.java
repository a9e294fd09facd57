package app.cache;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import b.b.c.h_2;
import b.n.b.a_2;
import b.n.b.p;
import com.nortator.phinsh.collagemaker.R;
import app.text.StringDecoder;

/**
 * Two-option dialog. The hosting context must implement OptionListener, or attaching the fragment
 * throws.
 */
public class OptionDialogFragment extends b.n.b.c_2 {
    public static final String TAG = OptionDialogFragment.class.getSimpleName();

    public OptionListener listener;

    @Override
    public Dialog c(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.bl, null);

        h_2.a_2 builder = new h_2.a_2(getActivity());

        builder.f(v);
        h_2 dialog = builder.a();

        LinearLayout optionCamera = v.findViewById(R.id.bm);
        LinearLayout optionGallery = v.findViewById(R.id.di);
        optionCamera.setOnClickListener(clickListener);
        optionGallery.setOnClickListener(clickListener);

        return dialog;
    }

    @Override
    public void e(p manager, String tag) {
        // An IllegalStateException from the transaction is caught, so the dialog is just not
        // shown.
        try {
            a_2 ft = new a_2(manager);
            ft.e(0, this, tag, 1);
            ft.c();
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
            // The clicked view's id is passed as the index, so listeners must compare it with the
            // layout's view ids, not with 0-based positions.
            listener.onOptionSelected(v.getId());
            b(false, false);
        }
    };

   @Override
   public void onAttach(Context context) {
       super.onAttach(context);
       // A host that does not implement OptionListener fails right at attach, not later on the
       // first click.
       if (context instanceof OptionListener) {
           listener = ((OptionListener) context);
       } else {
           throw new RuntimeException(context.toString()+StringDecoder.decode(4115181151886283330L));
       }
   }

   @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a host it has left.
        listener = null;
   }
}
