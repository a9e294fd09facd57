package e.a.a.b;

import android.os.Bundle;
import android.util.Log;

/** Plain stand-in for Play Billing's logging and bundle helper (short name). */
public final class a_2 {
    private a_2() {
    }

    /** Response code of a store answer: 6 (error) when there is none. */
    public static int d(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 0);
    }

    /** Debug message of a store answer. */
    public static String c(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
