package app.crop.glide;

import android.content.Context;

import e.b.a.m.u.n;
import e.b.a.m.u.o;
import e.b.a.m.u.r;

public class CropModelLoaderFactory implements o<CropKey, CropData> {

    public Context context;

    public CropModelLoaderFactory(Context c) {
        context = c;
    }

    /**
     * Returns a new loader on each call, sharing this factory's Context; multiFactory is not used.
     */
    @Override
    public n<CropKey, CropData> b(r multiFactory) {
        return new CropModelLoader(context);
    }
}
