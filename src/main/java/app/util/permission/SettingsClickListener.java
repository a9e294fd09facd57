/*
 * On click, opens the system details screen for this app's package. The permission passed in is
 * not stored, so the same screen opens whichever permission was refused.
 */
package app.util.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the app's details screen in the system settings, where the refused permission can be granted. */
public class SettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public SettingsClickListener(Context context, String permission) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The URI has the form package: followed by the package name, which the details settings
        // action uses to pick the app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
