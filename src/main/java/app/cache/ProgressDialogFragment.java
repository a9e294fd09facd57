package app.cache;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.nortator.phinsh.collagemaker.R;

/**
 * Dialog fragment holding a number progress bar. progressBar is public so code holding the
 * fragment can reach it, but it stays null until onCreateDialog has inflated the layout.
 */
public class ProgressDialogFragment extends DialogFragment {
    public static final String TAG = ProgressDialogFragment.class.getSimpleName();

    public NumberProgressBar progressBar;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with a null parent because the view is handed to the dialog builder rather than
        // attached to a parent here, hence the suppressed lint warning.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.bq, null);
        progressBar = view.findViewById(R.id.lu);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void show(FragmentManager fragmentManager, String fragmentTag) {
        // An IllegalStateException from the transaction is caught, so a failed show leaves the
        // dialog unshown instead of crashing the caller.
        try {
            fragmentManager.beginTransaction().add(this, fragmentTag).commit();
        } catch (IllegalStateException e) {
            // the dialog is simply not shown
        }
    }
}
