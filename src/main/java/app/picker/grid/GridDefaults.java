/*
 * Holds a shared default grid selection index, set to 0 when the class loads.
 */
package app.picker.grid;

import app.text.StringDecoder;

public class GridDefaults {
    public static final int INDEX_NONE;

    static {
        INDEX_NONE = 0;

        StringDecoder.decode(4115187761840951874L);
    }
}
