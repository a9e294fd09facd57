package app.crop.glide;

import android.content.Context;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

public final class CropModelLoader implements ModelLoader {

    public Context context;

    public CropModelLoader(Context c) {
        context = c;
    }

    /**
     * Every CropKey is handled; handles accepts any model, and anything that is not a CropKey fails the
     * cast.
     */
    @Override
    public ModelLoader.LoadData buildLoadData(Object o, int width, int height, Options options) {
        CropKey model = (CropKey) o;
        return new ModelLoader.LoadData<CropData>(new ObjectKey(model), new CropDataFetcher(context, model));
    }

    @Override
    public boolean handles(Object o) {
        CropKey model = (CropKey) o;
        return true;
    }
}
