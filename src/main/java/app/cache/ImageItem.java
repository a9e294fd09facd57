package app.cache;

import android.graphics.Bitmap;

public class ImageItem {

    public enum ItemType {
        COLLECTION, TEXT, RATIO, CUSTOM
    }

    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final boolean fixedRatio;

    /**
     * type is not stored, and isDark is kept as fixedRatio. bitmap must be non-null because its
     * size is read here once.
     */
    public ImageItem(Bitmap bitmap, ItemType type, boolean isDark) {
        this.bitmap = bitmap;
        this.fixedRatio = isDark;

        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }
}
