/*
 * Builds an alert dialog with a cancel button and two clickable rows: one opens the premium screen
 * and dismisses the dialog, the other calls the listener's onConfirm. The listener comes either
 * from a host context that implements Listener, set in onAttach, or from a caller assigning the
 * public field directly; onDetach clears it. If no listener is present when the dialog is created,
 * the dialog dismisses itself and the confirm row gets no click handler. show wraps the fragment
 * transaction so that a refused commit is swallowed instead of thrown.
 */
package app.picker.grid;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.premium.PremiumActivity;

import app.text.StringDecoder;

@SuppressWarnings("ALL")
public class ChoiceDialog extends DialogFragment {

    /**
     * Public so a caller can set it before showing; onAttach only replaces it when the host
     * context implements Listener, so a value set by a caller survives otherwise.
     */
    public Listener listener;

    public interface Listener {
        void onConfirm();
    }

    static {
        StringDecoder.decode(4115187624401998402L);
    }

    public ChoiceDialog() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflaterActivity = LayoutInflater.from(getContext());

        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        View dialogView = inflaterActivity.inflate(R.layout.bk, null);
        builder.setView(dialogView);
        builder.setTitle(this.getResources().getString(R.string.gm));
        builder.setNegativeButton(R.string.bb, null);
        AlertDialog dialog = builder.create();

        LinearLayout premiumLayout = dialogView.findViewById(R.id.kj);
        premiumLayout.setOnClickListener(openAppClick);

        // Without a listener the confirm row would have nothing to call, so the dialog closes and
        // the confirm click is never wired.
        if(listener == null)
            dismiss();
        else {
            LinearLayout confirmLayout = dialogView.findViewById(R.id.qk);
            confirmLayout.setOnClickListener(confirmClick);
        }

        return dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // Adds the fragment through a plain transaction; commit throws IllegalStateException
            // when the host's state has already been saved, and the catch turns that into a no-op.
            fragmentManager.beginTransaction().add(this, tag).commit();
        } catch (IllegalStateException e) {
            // the commit failed, so the dialog is not shown
        }
    }

    public android.view.View.OnClickListener confirmClick = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only reachable when the listener was non-null at dialog creation, because that is
            // the only case where this handler is attached.
            listener.onConfirm();
        }
    };

    /**
     * Starts PremiumActivity from this fragment's context, then dismisses the dialog.
     */
    public android.view.View.OnClickListener openAppClick = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent premiumIntent = new Intent(getContext(), PremiumActivity.class);
            startActivity(premiumIntent);
            dismiss();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A context that does not implement Listener leaves any listener already assigned in
        // place.
        if(context instanceof Listener)
            this.listener = (Listener)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        this.listener = null;
    }
}
