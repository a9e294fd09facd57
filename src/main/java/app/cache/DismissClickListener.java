/*
 * A dialog click listener whose constructor and onClick both do nothing.
 */
package app.cache;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(CollageExporter collageExporter) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
