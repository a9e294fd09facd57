/*
 * Dismisses the dialog whose button was pressed and then runs the stored callback; dismiss does
 * not trigger the dialog's cancel listener.
 */
package app.util.permission;

import android.content.DialogInterface;

/** The refused-permission dialog's cancel button: closes it and tells the caller. */
public class DenyClickListener implements DialogInterface.OnClickListener {
    public final DenialCallback callback;

    public DenyClickListener(DenialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onDenied();
    }
}
