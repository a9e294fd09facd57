package app.cache;

import android.graphics.Bitmap;

public class ImageItem {

    public enum ItemType {
        COLLECTION, TEXT, RATIO, CUSTOM
    }

    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final boolean symmetric;

    /**
     * type is not stored. bitmap must be non-null because its size is read here once.
     */
    public ImageItem(Bitmap bitmap, ItemType type, boolean symmetric) {
        this.bitmap = bitmap;
        this.symmetric = symmetric;

        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }
}
