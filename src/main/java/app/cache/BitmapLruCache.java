/*
 * An LRU cache of bitmaps keyed by Integer whose capacity is in bytes, because sizeOf weighs each
 * entry by its bitmap's byte count.
 */
package app.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapLruCache extends LruCache<Integer, Bitmap> {
    public BitmapLruCache(BitmapLoader bitmapLoader, int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(Integer num, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
