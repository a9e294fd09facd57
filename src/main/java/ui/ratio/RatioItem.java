/*
 * Holds one list entry's display data; label is the only mutable field, and the constructor leaves
 * it null so it can be set afterwards.
 */
package ui.ratio;

/**
 * One entry of the ratio and layout lists: its icon, the title shown under it, the
 * ConstraintSet dimension-ratio label (layouts only) and the width-to-height ratio.
 */
public class RatioItem {
    public final int iconId;
    public final String title;
    public String label;
    public final float ratio;

    public RatioItem(int iconId, String title, float ratio) {
        this.iconId = iconId;
        this.title = title;
        this.ratio = ratio;
    }
}
