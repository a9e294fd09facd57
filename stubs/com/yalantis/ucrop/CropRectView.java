/*
 * uCrop's own crop screen drags, pinches and rotates the picture behind a fixed frame. Here the
 * picture stays fitted and still, there is no rotation, and only the rectangle moves and resizes.
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Part of the uCrop replacement (see {@link UCrop}): the picture fitted to the view with a
 * rectangle of a fixed aspect on it, dimmed outside the rectangle. One finger moves the rectangle,
 * two fingers resize it, from the largest that fits down to that size divided by the zoom limit.
 */
public class CropRectView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix fit = new Matrix();
    private final RectF crop = new RectF();
    private final RectF shown = new RectF();
    private final Path shade = new Path();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap picture;
    private float largestWidth, smallestWidth, aspect;
    private float lastX, lastY;

    public CropRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float width = Math.max(smallestWidth, Math.min(largestWidth, crop.width() * detector.getScaleFactor()));
                float height = width / aspect;
                crop.set(crop.centerX() - width / 2, crop.centerY() - height / 2,
                        crop.centerX() + width / 2, crop.centerY() + height / 2);
                moveBy(0, 0);
                return true;
            }
        });
    }

    /** Shows the picture with the largest rectangle of width / height {@code aspect}, centred. */
    public void setPicture(Bitmap picture, float aspect, float maxScaleMultiplier) {
        this.picture = picture;
        this.aspect = aspect;
        largestWidth = Math.min(picture.getWidth(), picture.getHeight() * aspect);
        smallestWidth = largestWidth / Math.max(1, maxScaleMultiplier);
        float height = largestWidth / aspect;
        crop.set((picture.getWidth() - largestWidth) / 2, (picture.getHeight() - height) / 2,
                (picture.getWidth() + largestWidth) / 2, (picture.getHeight() + height) / 2);
        invalidate();
    }

    /** The rectangle in the pixels of the picture given to {@link #setPicture}. */
    public RectF getCropRect() {
        return new RectF(crop);
    }

    /** Moves the rectangle by a distance in the picture's pixels, keeping it on the picture. */
    private void moveBy(float dx, float dy) {
        dx = Math.max(-crop.left, Math.min(picture.getWidth() - crop.right, dx));
        dy = Math.max(-crop.top, Math.min(picture.getHeight() - crop.bottom, dy));
        crop.offset(dx, dy);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (picture == null) {
            return;
        }
        fit.setRectToRect(new RectF(0, 0, picture.getWidth(), picture.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(picture, fit, paint);
        fit.mapRect(shown, crop);
        shade.reset();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shade.addRect(shown, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xAA000000);
        canvas.drawPath(shade, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        canvas.drawRect(shown, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (picture == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (event.getPointerCount() == 1 && action == MotionEvent.ACTION_MOVE) {
            // A finger's move on the view is that move divided by the fitted picture's scale.
            float[] values = new float[9];
            fit.getValues(values);
            moveBy((event.getX() - lastX) / values[Matrix.MSCALE_X], (event.getY() - lastY) / values[Matrix.MSCALE_Y]);
        }
        int up = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int index = up == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }
}
