package app.crop.glide;

import android.content.Context;

import e.b.a.m.u.n;

public final class CropModelLoader implements n {

    public Context context;

    public CropModelLoader(Context c) {
        context = c;
    }

    /**
     * Every CropKey is handled; b accepts any model, and anything that is not a CropKey fails the
     * cast.
     */
    @Override
    public n.a_2 a(Object o, int width, int height, e.b.a.m.n options) {
        CropKey model = (CropKey) o;
        return new n.a_2<CropData>(new e.b.a.r.d_2(model), new CropDataFetcher(context, model));
    }

    @Override
    public boolean b(Object o) {
        CropKey model = (CropKey) o;
        return true;
    }
}
