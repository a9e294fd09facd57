package app.crop.glide;

import android.content.Context;

/**
 * No work is done here: each fetch passes a CropData copied from the key straight to the callback.
 */
public class CropDataFetcher implements e.b.a.m.s.d_2<CropData> {

    public CropKey request;

    public CropDataFetcher(Context context, CropKey request) {
        this.request = request;
    }

    @Override
    public void f(e.b.a.g_2 priority, e.b.a.m.s.d_2.a_2<? super CropData> callback) {
        callback.d(new CropData(request.uri, request.cropHeight, request.cropWidth, request.top, request.left, request.targetSize));
    }

    /**
     * Nothing is held open and nothing runs in the background, so cleanup and cancel have nothing
     * to do.
     */
    @Override
    public void b() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<CropData> a() {
        return CropData.class;
    }

    @Override
    public e.b.a.m.a_2 e() {
        return e.b.a.m.a_2.LOCAL;
    }
}
