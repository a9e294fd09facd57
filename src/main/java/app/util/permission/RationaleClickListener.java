/*
 * Holds the context and the permission name and, on click, passes both to
 * AppUtils.requestPermissionFor, so the request is made again from that screen.
 */
package app.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import app.util.AppUtils;

/** The rationale dialog's button: asks for the permission again. */
public class RationaleClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String permission;

    public RationaleClickListener(Context context, String permission) {
        this.context = context;
        this.permission = permission;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        AppUtils.requestPermissionFor((Activity) context, permission);
    }
}
