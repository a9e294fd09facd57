package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Small working replacement for the PhotoView library under its own name, written
 * from the app's calls: an ImageView whose picture is fitted to the view's centre and that the user
 * zooms with two fingers (up to {@link #setMaximumScale}) and pans with one while
 * {@link #setZoomable} is on. {@link #getImageMatrix()} is the matrix the picture is shown with.
 */
public class PhotoView extends ImageView {

    private final Matrix shown = new Matrix();
    private final Matrix zoom = new Matrix();
    private final RectF bounds = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private boolean zoomable = true;
    private float maximumScale = 3;
    private float lastX, lastY;

    public PhotoView(Context context) {
        super(context);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float[] values = new float[9];
                zoom.getValues(values);
                float scale = values[Matrix.MSCALE_X];
                float target = Math.max(1, Math.min(maximumScale, scale * detector.getScaleFactor()));
                zoom.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                update();
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        // Keeps the current zoom; PhotoView drops it and refits the picture when zooming is turned
        // off.
        this.zoomable = zoomable;
    }

    public void setMaximumScale(float maximumScale) {
        // Any value is taken; PhotoView throws IllegalArgumentException unless the maximum is
        // above its medium scale.
        this.maximumScale = maximumScale;
    }

    /** The picture is always fitted to the centre (the scale type the app sets), then zoomed. */
    @Override
    public void setScaleType(ScaleType scaleType) {
    }

    @Override
    public Matrix getImageMatrix() {
        return shown;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        update();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        update();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable) {
            return super.onTouchEvent(event);
        }
        // Only pinch and one-finger drag are handled; PhotoView also zooms on a double tap and
        // flings.
        scaleDetector.onTouchEvent(event);
        float x = 0, y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i) / count;
            y += event.getY(i) / count;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            zoom.postTranslate(x - lastX, y - lastY);
            update();
        }
        // The drag restarts from the pointers' centre whenever a finger is added or lifted.
        lastX = x;
        lastY = y;
        if (action == MotionEvent.ACTION_POINTER_UP) {
            int up = event.getActionIndex();
            lastX = (x * count - event.getX(up)) / (count - 1);
            lastY = (y * count - event.getY(up)) / (count - 1);
        }
        return true;
    }

    /** Fits the picture to the view, applies the zoom and keeps the zoomed picture on the view. */
    private void update() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        shown.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        shown.postConcat(zoom);
        bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        shown.mapRect(bounds);
        float dx = bounds.width() <= width ? (width - bounds.width()) / 2 - bounds.left
                : Math.min(0, -bounds.left) + Math.max(0, width - bounds.right);
        float dy = bounds.height() <= height ? (height - bounds.height()) / 2 - bounds.top
                : Math.min(0, -bounds.top) + Math.max(0, height - bounds.bottom);
        zoom.postTranslate(dx, dy);
        shown.postTranslate(dx, dy);
        super.setImageMatrix(shown);
        invalidate();
    }
}
