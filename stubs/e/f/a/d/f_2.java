package e.f.a.d;

import android.app.Activity;

/**
 * Part of the wait-dialog replacement (see {@link e_2}): shows the shared modal spinner with a
 * message from the app's strings.
 */
public class f_2 {

    public static e_2 j(Activity activity, int messageRes) {
        synchronized (e_2.class) {
            e_2 dialog = e_2.f(activity);
            e_2.A.l = new b_2();
            dialog.r = activity.getString(messageRes);
            dialog.s = null;
            dialog.i();
            return dialog;
        }
    }
}
