package ui.ratio;

/**
 * One entry of the ratio and layout lists: its icon, the title shown under it, the
 * ConstraintSet dimension-ratio label (layouts only) and the width-to-height ratio.
 */
public class RatioItem {
    public final int iconId;
    /** The shown title text. */
    public final String labelId;
    public String label;
    public final float dimensions;

    public RatioItem(int iconId, String title, float ratio) {
        this.iconId = iconId;
        this.labelId = title;
        this.dimensions = ratio;
    }
}
