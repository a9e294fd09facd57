/*
 * Only a track, its filled part and a round thumb are drawn here, and only isb_min, isb_max and
 * isb_progress are read. The library's bar can also show tick marks and a value bubble over the
 * thumb, set by its other attributes.
 */
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nortator.phinsh.collagemaker.R;

/**
 * Small working replacement for the IndicatorSeekBar library, written from the app's calls: a
 * horizontal seek bar whose range and start come from the XML attributes {@code isb_min},
 * {@code isb_max} and {@code isb_progress}, whose value is a float rounded to
 * {@link #setDecimalScale} digits, and which reports a drag to its {@link OnSeekChangeListener}.
 */
public class IndicatorSeekBar extends View {

    private final float min;
    private final float max;
    private float progress;
    private int decimalScale;
    private OnSeekChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        min = values.getFloat(R.styleable.IndicatorSeekBar_isb_min, 0);
        max = values.getFloat(R.styleable.IndicatorSeekBar_isb_max, 100);
        progress = Math.max(min, Math.min(max, values.getFloat(R.styleable.IndicatorSeekBar_isb_progress, min)));
        values.recycle();
        thumbRadius = 9 * getResources().getDisplayMetrics().density;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public float getMax() {
        return max;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    /** Sets the value, kept within min and max and rounded; the listener is not told. */
    public void setProgress(float value) {
        float scale = (float) Math.pow(10, decimalScale);
        progress = Math.round(Math.max(min, Math.min(max, value)) * scale) / scale;
        invalidate();
    }

    public void setDecimalScale(int digits) {
        decimalScale = digits;
        setProgress(progress);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = (int) (4 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize(height, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = max > min ? left + (right - left) * (progress - min) / (max - min) : left;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(0xFFBDBDBD);
        canvas.drawLine(left, y, right, y, paint);
        // The filled part and the thumb are grey while the bar is disabled.
        paint.setColor(isEnabled() ? 0xFF3F51B5 : 0xFF757575);
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
        }
        return true;
    }

    private void seekTo(float x) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        float share = width > 0 ? Math.max(0, Math.min(1, (x - left) / width)) : 0;
        float before = progress;
        setProgress(min + (max - min) * share);
        if (progress != before && listener != null) {
            listener.onSeeking(new SeekParams(this));
        }
    }
}
