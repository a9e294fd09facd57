/*
 * Teaches Glide to load a CropKey: the loader factory turns the key into CropData, and the decoder
 * turns that into the cropped Bitmap.
 */
package app.crop.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: a CropKey loads as CropData, which decodes to the bitmap of the crop
 * rectangle.
 */
public class CropGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // prepend puts these entries ahead of any existing ones for the same types, so they are
        // tried first.
        registry.prepend(CropKey.class, CropData.class, new CropModelLoaderFactory(context));
        registry.prepend(CropData.class, Bitmap.class, new CroppedBitmapDecoder(context));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
