package ads.inject;

import android.util.DisplayMetrics;

/**
 * Small numeric and string helpers.
 */
public final class AdMetrics {

	public static final int ZERO;

	static {
		ZERO = 0;
		"0123456789abcdef".toCharArray();
	}



	public static boolean isNullOrEmpty(String string) {
		return string == null || string.isEmpty();
	}

    /**
	 * @param metrics display metrics whose density is used.
     * @return px divided by metrics.density, rounded.
     */
	public static long pxToDp(double px, DisplayMetrics metrics) {
    	// For example, 300 px at density 2.0 gives 150, and 301 px gives 151 because 150.5 rounds
    	// up.
    	return  Math.round(px / metrics.density );
	}


}
