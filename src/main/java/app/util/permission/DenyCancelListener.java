/*
 * Cancels the dialog whose button was pressed and then runs the stored callback, once per click;
 * the callback must not be null.
 */
package app.util.permission;

import android.content.Context;
import android.content.DialogInterface;

/** The refused-permission dialog's neutral button: cancels it and tells the caller. */
public class DenyCancelListener implements DialogInterface.OnClickListener {
    public final DenialCallback callback;

    public DenyCancelListener(Context context, DenialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike dismiss, cancel also runs the dialog's cancel listener before closing it.
        dialog.cancel();
        callback.onDenied();
    }
}
