/*
 * A shared, unsynchronized static map from integer keys to Typeface instances.
 */
package app.ui.util;

import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {
    public static HashMap<Integer, Typeface> typefaces = new HashMap<>();
}
