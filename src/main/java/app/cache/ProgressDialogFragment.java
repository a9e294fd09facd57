package app.cache;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import b.b.c.h_2;
import b.n.b.a_2;
import b.n.b.p;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.nortator.phinsh.collagemaker.R;

/**
 * Dialog fragment holding a number progress bar. progressBar is public so code holding the
 * fragment can reach it, but it stays null until c has inflated the layout.
 */
public class ProgressDialogFragment extends b.n.b.c_2 {
    public static final String TAG = ProgressDialogFragment.class.getSimpleName();

    public NumberProgressBar progressBar;

    @Override
    public Dialog c(Bundle savedInstanceState) {
        h_2.a_2 builder = new h_2.a_2(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with a null parent because the view is handed to the dialog builder rather than
        // attached to a parent here, hence the suppressed lint warning.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.bq, null);
        progressBar = view.findViewById(R.id.lu);
        builder.a.q = view;
        return builder.a();
    }

    @Override
    public void e(p fragmentManager, String fragmentTag) {
        // An IllegalStateException from the transaction is caught, so a failed show leaves the
        // dialog unshown instead of crashing the caller.
        try {
            a_2 ft = new a_2(fragmentManager);
            ft.e(0, this, fragmentTag, 1);
            ft.c();
        } catch (IllegalStateException e) {
            // the dialog is simply not shown
        }
    }
}
