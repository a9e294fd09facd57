package app.crop.glide;

import android.content.Context;
import android.net.Uri;

import e.b.a.n.l_2;
import e.b.a.n.q;

/**
 * Every builder this manager hands out is a CropRequestBuilder.
 */
public class CropRequestManager extends e.b.a.i_2 {

    public CropRequestManager(
            e.b.a.c_2 glide,
            l_2 lifecycle,
            q treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public e.b.a.h_2 d(Class resourceClass) {
        // All builders are created here; the casts in the overrides below hold only because d
        // returns a CropRequestBuilder.
        return new CropRequestBuilder<>(b_4, this, resourceClass, c);
    }


    // Overrides so that the returned builders are CropRequestBuilder instances

    @Override
    public e.b.a.h_2 j() {
        return (CropRequestBuilder) super.j();
    }

    @Override
    public e.b.a.h_2 k() {
        return (CropRequestBuilder) super.k();
    }

    @Override
    public e.b.a.h_2 m(Uri uri) {
        return (CropRequestBuilder) k().K(uri);
    }

    @Override
    public e.b.a.h_2 n(Integer resourceId) {
        return (CropRequestBuilder) k().L(resourceId);
    }

    @Override
    public e.b.a.h_2 o(Object model) {
        // N is called on the CropRequestBuilder returned by k.
        return (CropRequestBuilder) ((CropRequestBuilder) k()).N(model);
    }

    // Makes sure the applied options are CropRequestOptions
    @Override
    public void r(e.b.a.q.h_2 requestOptions) {
        // Options of another type are applied onto fresh CropRequestOptions, so the stored options
        // always have this type.
        if (requestOptions instanceof CropRequestOptions) {
            super.r(requestOptions);
        } else {
            super.r(new CropRequestOptions().applyRequestOptions(requestOptions));
        }
    }
}
