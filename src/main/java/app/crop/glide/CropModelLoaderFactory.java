/*
 * Builds a CropModelLoader holding the stored Context for each build call; the
 * MultiModelLoaderFactory argument is ignored and teardown has nothing to release.
 */
package app.crop.glide;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class CropModelLoaderFactory implements ModelLoaderFactory<CropKey, CropData> {

    public Context context;

    public CropModelLoaderFactory(Context c) {
        context = c;
    }

    @Override
    public ModelLoader<CropKey, CropData> build(MultiModelLoaderFactory multiFactory) {
        return new CropModelLoader(context);
    }

    @Override
    public void teardown() {
    }
}
