/*
 * A typed request builder for the app's request manager; it adds nothing of its own and only
 * forwards its constructor arguments to Glide's RequestBuilder, so every option comes from the
 * base class.
 */
package app.crop.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The request builder that CropRequestManager hands out (Glide's generated request type).
 */
public class CropRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    public CropRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
                              Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
