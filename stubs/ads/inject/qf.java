package ads.inject;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the Google Mobile Ads rewarded-ad internals that the app inlines
 * (ShapeGridPicker): a load succeeds at once, and its callback runs on the main thread after the
 * caller's code, as a real load would. Only a test's own call may clear {@code fill}: loads then
 * find no ad (error code 3, no fill).
 */
public final class qf {
    public static boolean fill = true;
    public final Loader a = new Loader();
    public final Context b;

    public qf(Context context) {
        b = context;
    }

    public static final class Loader {

        public void C3(k62 request, tf callback) {
            new Handler(Looper.getMainLooper()).post(fill ? callback::a : () -> callback.b(3));
        }
    }
}
