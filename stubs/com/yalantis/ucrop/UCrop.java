package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/**
 * Small working replacement for the uCrop fork the app was written against, written from the app's
 * calls: {@code UCrop.of(source).withAspectRatio(x, y).withOptions(options).start(activity)} opens
 * {@link UCropActivity}, where the user places a rectangle of that aspect on the picture. Its
 * result (request {@link #REQUEST_CROP}) carries the rectangle in the upright picture's pixels as
 * the extras ImageWidth, ImageHeight, OffsetX and OffsetY; the picture itself is not rewritten, the
 * app cuts the rectangle out when it loads the photo.
 */
public class UCrop {

    public static final int REQUEST_CROP = 69;
    /**
     * The library uses 96 for RESULT_ERROR, while here it is Activity.RESULT_FIRST_USER.
     */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    static final String EXTRA_INPUT_URI = "source";
    static final String EXTRA_ERROR = "error";
    static final String EXTRA_ASPECT_RATIO_X = "aspectX";
    static final String EXTRA_ASPECT_RATIO_Y = "aspectY";
    static final String EXTRA_TOOLBAR_COLOR = "toolbarColor";
    static final String EXTRA_TOOLBAR_WIDGET_COLOR = "toolbarTextColor";
    static final String EXTRA_MAX_SCALE_MULTIPLIER = "maxZoom";
    static final String EXTRA_MAX_BITMAP_SIZE = "maxPictureSize";
    static final String EXTRA_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    static final String EXTRA_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    static final String EXTRA_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    static final String EXTRA_OFFSET_Y = "com.yalantis.ucrop.OffsetY";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
    }

    /**
     * The library's of also takes a destination Uri for the cropped file; this one takes only the
     * source, since nothing is written.
     */
    public static UCrop of(Uri source) {
        return new UCrop(source);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    /** The reason of a {@link #RESULT_ERROR} result. */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {

        final Bundle bundle = new Bundle();

        /** The crop screen writes no file, so the compression settings have nothing to act on. */
        public void setCompressionFormat(Bitmap.CompressFormat format) {
        }

        public void setCompressionQuality(int quality) {
        }

        public void setToolbarColor(int color) {
            bundle.putInt(EXTRA_TOOLBAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt(EXTRA_TOOLBAR_WIDGET_COLOR, color);
        }

        /**
         * The crop screen has one set of gestures and no bottom controls: a drag moves the
         * rectangle and a pinch resizes it, so these two settings have nothing to act on.
         */
        public void setAllowedGestures(int scaleTab, int rotateTab, int aspectRatioTab) {
        }

        public void setHideBottomControls(boolean hide) {
        }

        /** How far the rectangle may shrink below the largest one that fits: the zoom limit. */
        public void setMaxScaleMultiplier(float multiplier) {
            bundle.putFloat(EXTRA_MAX_SCALE_MULTIPLIER, multiplier);
        }

        /** The longest side of the picture as the crop screen loads it. */
        public void setMaxBitmapSize(int size) {
            bundle.putInt(EXTRA_MAX_BITMAP_SIZE, size);
        }
    }
}
