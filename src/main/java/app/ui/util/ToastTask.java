/*
 * Shows a toast with the stored context, message and duration each time it runs, so the toast can
 * be posted as a Runnable to a handler or executor.
 */
package app.ui.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastTask implements Runnable {
    public final Context context;
    public final String message;
    public final int duration;

    public ToastTask(Context context, String message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, duration).show();
    }
}
