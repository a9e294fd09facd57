/*
 * Holds one zoomable photo inside a StickerView whose editing controls are switched off. The inner
 * view is a PhotoSelectView that getMainView creates on first call and returns on every later
 * call. The constructor calls getMainView, so mainView exists before any image setter runs, and
 * the setters all pass through to it. ownerId is stored and returned, and nothing else in this
 * class reads it.
 */
package com.nortator.phinsh.collagemaker.utils.sticker_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nortator.phinsh.collagemaker.R;

import app.photo.collage.editor.utils.sticker.StickerView;
import app.cache.PhotoSelectView;

public class ImageSticker extends StickerView {

    public String ownerId;
    public PhotoSelectView mainView;

    public ImageSticker(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        setIvScaleImageResource(R.drawable.si);
        setOriginalMargin(0);
        setRotationActive(false);
        // Scaling is limited to between 0.7 and 1.5 times.
        setMaxScale(1.5f);
        setMinScale(0.7f);
        setEditEnabled(false);
        setFlipEnabled(false);
        setDeleteEnabled(false);
        setDraggable(false);
        // Rotation, edit, flip, delete and dragging are off and the controls are hidden, so only
        // zooming is left on.
        setControlsVisibility(GONE);

        ((PhotoSelectView)getMainView()).setZoomable(true);

    }

    @Override
    public View getMainView() {
        // Lazy creation: the same instance is returned on every later call.
        if (this.mainView == null) {
            this.mainView = new PhotoSelectView(getContext());
            mainView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mainView.setAdjustViewBounds(true);
        }
        return this.mainView;
    }

    public Bitmap getImageBitmap() {
        // This cast requires the current drawable to be a BitmapDrawable, as set by
        // setImageBitmap. Any other drawable type throws ClassCastException, and no drawable at
        // all throws NullPointerException.
        return ((BitmapDrawable) this.mainView.getDrawable()).getBitmap();
    }

    public void setImageBitmap(final Bitmap bitmap) {
        this.mainView.setImageBitmap(bitmap);
    }

    public void setImageResource(final int resId) {
        this.mainView.setImageResource(resId);
    }

    public void setImageDrawable(final Drawable drawable) {
        this.mainView.setImageDrawable(drawable);
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(final String ownerId) {
        this.ownerId = ownerId;
    }

}
