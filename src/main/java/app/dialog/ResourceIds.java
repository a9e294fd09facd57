/*
 * Holds two fixed arrays of six integer ids each, one named for styles and one for dimensions.
 */
package app.dialog;

public class ResourceIds {

    /**
     * Each array lists consecutive values, six in a row.
     */
    public static final int[] styleIds = new int[] {
            2131165428,
            2131165429,
            2131165430,
            2131165431,
            2131165432,
            2131165433
    };

    public static final int[] dimenIds = new int[] {
            2131755144,
            2131755145,
            2131755146,
            2131755147,
            2131755148,
            2131755149
    };

}
