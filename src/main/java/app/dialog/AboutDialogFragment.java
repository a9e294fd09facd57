/*
 * Builds the about dialog: an AlertDialog wrapping an inflated layout with feedback, web link and
 * privacy policy buttons, plus a version label. One shared listener tells the buttons apart by
 * view id; two of them open a URL from string resources through an intent, and the third sends a
 * feedback email through AppUtils. Action strings and the version name are decoded at runtime.
 * show is overridden to add the fragment through a transaction of its own.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.StringDecoder;
import app.ui.util.AppUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.nortator.phinsh.collagemaker.R;

public class AboutDialogFragment extends DialogFragment {

    static {
        // decoded at class load, the result is not kept
        StringDecoder.decode(4115173747362665026L);
    }

    /**
     * Shared by all three buttons, so a new button needs both a branch here and a
     * setOnClickListener call in onCreateDialog.
     */
    public View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override public void onClick(final View view) {
            final int vid = view.getId();
            if (vid == R.id.privacy_policy_button) {
                final String privacyPolicyUrl = getString(R.string.privacy_policy_url);
                Intent intent = new Intent(StringDecoder.decode(4115173468189790786L),
                        Uri.parse(privacyPolicyUrl));
                startActivity(intent);
            } else if (vid == R.id.web_link_button) {
                final String webLinkUrl = getString(R.string.web_link_url);
                Intent intent = new Intent(StringDecoder.decode(4115173618513646146L),
                        Uri.parse(webLinkUrl));
                startActivity(intent);
            } else if (vid == R.id.feedback_button && getActivity() != null) {
                AppUtils.sendFeedbackEmail(getActivity(), StringDecoder.decode(4115173648578417218L));
            }
        }
    };

    @Override public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog result;
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity());

        final LayoutInflater inflater = requireActivity().getLayoutInflater();

        // With no parent, the root's layout parameters from XML are not applied; the dialog
        // supplies the container.
        final LinearLayout v = (LinearLayout) inflater.inflate(R.layout.dialog_about, null);

        v.findViewById(R.id.feedback_button).setOnClickListener(actionClickListener);
        v.findViewById(R.id.web_link_button).setOnClickListener(actionClickListener);
        v.findViewById(R.id.privacy_policy_button).setOnClickListener(actionClickListener);

        final TextView versionLabel = v.findViewById(R.id.version_label);
        String versionName = StringDecoder.decode(4115173773132468802L);
        // The decoded version name fills the placeholder in the version_format resource.
        String versionString = String.format(getString(R.string.version_format), versionName);
        versionLabel.setText(versionString);

        builder.setView(v);
        builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override public void onClick(final DialogInterface dialog, final int which) {
                // Cancelling goes through the fragment's dialog, so the usual cancel and dismiss
                // callbacks run.
                AboutDialogFragment.this.getDialog().cancel();
            }
        });
        result = builder.create();
        return result;
    }

    @Override public void show(final FragmentManager manager, final String tag) {
        try {
            // If commit throws IllegalStateException, as it does once the host has saved its
            // state, the exception is caught and the dialog is simply not shown.
            manager.beginTransaction().add(this, tag).commit();
        } catch (final IllegalStateException e) {
        }
    }

}
