/*
 * Holds one hit-test record for each drawn photo cell. The fields are final, but the RectF and the
 * array are shared with the caller rather than copied, so later changes to them show up here.
 */
package app.cache;

import android.graphics.RectF;

/**
 * One drawn cell of a photo: its bounds on the standard-resolution collage (for hit testing), the
 * level it belongs to, its index in that level's point list, and its unscaled origin.
 */
public class PhotoRegion {
    public final RectF bounds;
    public final int layer;
    public final int index;
    public final float[] point;

    public PhotoRegion(RectF bounds, int layer, int index, float[] point) {
        this.bounds = bounds;
        this.layer = layer;
        this.index = index;
        this.point = point;
    }
}
