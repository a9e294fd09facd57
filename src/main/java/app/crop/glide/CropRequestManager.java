package app.crop.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every builder this manager hands out is a CropRequestBuilder.
 */
public class CropRequestManager extends RequestManager {

    public CropRequestManager(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> CropRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // All builders are created here; the casts in the overrides below hold only because as
        // returns a CropRequestBuilder.
        return new CropRequestBuilder<>(glide, this, resourceClass, context);
    }


    // Overrides so that the returned builders are CropRequestBuilder instances

    @Override
    public CropRequestBuilder<Bitmap> asBitmap() {
        return (CropRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public CropRequestBuilder<Drawable> asDrawable() {
        return (CropRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public CropRequestBuilder<Drawable> load(Uri uri) {
        return (CropRequestBuilder<Drawable>) asDrawable().load(uri);
    }

    @Override
    public CropRequestBuilder<Drawable> load(Integer resourceId) {
        return (CropRequestBuilder<Drawable>) asDrawable().load(resourceId);
    }

    @Override
    public CropRequestBuilder<Drawable> load(Object model) {
        // load is called on the CropRequestBuilder returned by asDrawable.
        return (CropRequestBuilder<Drawable>) asDrawable().load(model);
    }

    // Makes sure the applied options are CropRequestOptions
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options of another type are applied onto fresh CropRequestOptions, so the stored options
        // always have this type.
        if (requestOptions instanceof CropRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new CropRequestOptions().applyRequestOptions(requestOptions));
        }
    }
}
