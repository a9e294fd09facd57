package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.concurrent.ExecutionException;

public class BitmapLoader {
    public final Context context;
    public LruCache<Integer, Bitmap> cache;
    public CollageState listener;
    public int thumbnailSize;

    public BitmapLoader(Context context) {
        this.context = context;
        // This is integer division; a standardSize of 1080 gives 216.
        this.thumbnailSize = SizeUtil.standardSize / 5;
        // The cache budget is a quarter of the app memory class in bytes: a memory class of 256
        // gives 67,108,864 bytes.
        this.cache = new BitmapLruCache(this, ((ActivityManager) context.getSystemService("activity")).getMemoryClass() * 1048576 / 4);
    }

    // When z is false the memory cache is skipped.
    public final Bitmap loadBitmap(ImageItem2 imageItem2, boolean z, int i) {
        // get() blocks until the load ends. Failure and interruption are both printed and return
        // null, so callers must handle null.
        e.b.a.q.f_2 target;
        if (z) {
            if (imageItem2.transformed) {
                d.a.a.a.a.b_2 cropKey = new d.a.a.a.a.b_2(imageItem2.a(), imageItem2.gridX, imageItem2.gridY, imageItem2.gridWidth, imageItem2.gridHeight, i);
                target = (e.b.a.q.f_2) e.b.a.c_2.d(this.context).j().M(cropKey).P();
            } else {
                target = (e.b.a.q.f_2) e.b.a.c_2.d(this.context).j().K(imageItem2.a()).b(((e.b.a.q.h_2) new e.b.a.q.h_2().d()).q(i)).P();
            }
            try {
                return (Bitmap) target.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
                return null;
            } catch (InterruptedException e2) {
                e2.printStackTrace();
                return null;
            }
        }
        // These are the same requests as above with x(true) added. Whether the crop key or the
        // plain uri is used depends only on transformed.
        if (imageItem2.transformed) {
            d.a.a.a.a.b_2 cropKey = new d.a.a.a.a.b_2(imageItem2.a(), imageItem2.gridX, imageItem2.gridY, imageItem2.gridWidth, imageItem2.gridHeight, i);
            target = (e.b.a.q.f_2) ((e.b.a.h_2) e.b.a.c_2.d(this.context).j().M(cropKey).x(true)).P();
        } else {
            Context context = this.context;
            target = (e.b.a.q.f_2) ((e.b.a.h_2) e.b.a.c_2.d(context).j().K(imageItem2.a()).x(true)).b(((e.b.a.q.h_2) new e.b.a.q.h_2().d()).q(i)).P();
        }
        try {
            return (Bitmap) target.get();
        } catch (ExecutionException e3) {
            e3.printStackTrace();
            return null;
        } catch (InterruptedException e4) {
            e4.printStackTrace();
            return null;
        }
    }
}
