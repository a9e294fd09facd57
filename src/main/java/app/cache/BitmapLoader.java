/*
 * Loads one image as a Bitmap through Glide and blocks until it arrives. Items flagged as
 * transformed load through a CropKey that carries their grid rectangle. Other items load from
 * their uri, centre-cropped and sized to the requested square. Any load failure or interruption
 * returns null. The constructor sizes an LruCache to a quarter of the app's memory class and
 * derives a thumbnail size, but loadBitmap reads neither.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.ExecutionException;

import app.crop.glide.CropKey;

public class BitmapLoader {
    public final Context context;
    public LruCache<Integer, Bitmap> cache;
    public CollageState listener;
    public int thumbnailSize;

    public BitmapLoader(Context context) {
        this.context = context;
        this.thumbnailSize = SizeUtil.standardSize / 5;
        // getMemoryClass() is in megabytes, and multiplying by 1048576 converts it to bytes. For
        // example, 256 MB gives 268435456 bytes, and a quarter of that is 67108864. That unit
        // matches BitmapLruCache.sizeOf, which weighs each entry by its byte count.
        this.cache = new BitmapLruCache(this, ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1048576 / 4);
    }

    // When useMemoryCache is false the memory cache is skipped.
    public final Bitmap loadBitmap(ImageItem2 item, boolean useMemoryCache, int size) {
        // get() on this future blocks the calling thread until Glide delivers the bitmap or fails.
        FutureTarget<Bitmap> target;
        if (useMemoryCache) {
            if (item.transformed) {
                // The crop rectangle and the target size travel inside the key, so this request
                // applies no centerCrop or override options of its own.
                CropKey cropKey = new CropKey(item.a(), item.gridX, item.gridY, item.gridWidth, item.gridHeight, size);
                target = Glide.with(this.context).asBitmap().load(cropKey).submit();
            } else {
                // override(size) sets both width and height to size, so centerCrop fills a
                // size-by-size square.
                target = Glide.with(this.context).asBitmap().load(item.a()).apply(new RequestOptions().centerCrop().override(size)).submit();
            }
            try {
                return target.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
                return null;
            } catch (InterruptedException e2) {
                e2.printStackTrace();
                return null;
            }
        }
        // These are the same requests as above with skipMemoryCache(true) added. Whether the crop key or the
        // plain uri is used depends only on transformed.
        if (item.transformed) {
            CropKey cropKey = new CropKey(item.a(), item.gridX, item.gridY, item.gridWidth, item.gridHeight, size);
            target = Glide.with(this.context).asBitmap().load(cropKey).skipMemoryCache(true).submit();
        } else {
            Context context = this.context;
            target = Glide.with(context).asBitmap().load(item.a()).skipMemoryCache(true).apply(new RequestOptions().centerCrop().override(size)).submit();
        }
        try {
            return target.get();
        } catch (ExecutionException e3) {
            e3.printStackTrace();
            return null;
        } catch (InterruptedException e4) {
            e4.printStackTrace();
            return null;
        }
    }
}
