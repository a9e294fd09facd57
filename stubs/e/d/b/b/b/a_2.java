package e.d.b.b.b;

import com.google.android.gms.common.util.ArrayUtils;

/**
 * Plain stand-in for a merged Google Play services helper class (short name): the ads log calls
 * log nothing, and the array test hands on to the served ArrayUtils.
 */
public final class a_2 {

    private a_2() {
    }

    /** Whether the array contains the value. */
    public static boolean j(int[] array, int value) {
        return ArrayUtils.contains(array, value);
    }

    public static void T2(String message) {
    }

    public static void s2(String message, Throwable error) {
    }

    public static void K2(String message, Throwable error) {
    }
}
