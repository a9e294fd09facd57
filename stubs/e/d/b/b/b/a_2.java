package e.d.b.b.b;

import com.google.android.gms.common.util.ArrayUtils;

/**
 * Plain stand-in for a merged Google Play services helper class (short name): the ads log calls
 * log nothing, the array test hands on to the served ArrayUtils, and the ad SDK internals' other
 * calls return nothing.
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

    public static void z2(String m,Throwable t){}
    public static <T> T z0(Object o){return null;}
    public static <T> T a2(Object a,Object b){return null;}
    public static <T> T O1(){return null;}
    public static <T> T A0(Object...a){return null;}
    public static <T> T B0(Object...a){return null;}
    public static <T> T y0(Object...a){return null;}
}
