/*
 * Lets an export draw this frame's layers separately onto any canvas. drawExcludingChildren paints
 * only the background, sized to the frame. drawExcludingCollages paints the other visible children
 * with the offset and transform the layout gives them, skipping the child with id dx. Neither
 * method touches the view's own drawing, so the caller chooses the order of the layers.
 */
package com.nortator.phinsh.collagemaker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.nortator.phinsh.collagemaker.R;

/**
 * The frame that holds the collage sticker and the overlays (text stickers) above it. The
 * high-resolution export draws it in parts: the background alone, then the photos, then the
 * overlays.
 */
public class ControlsFrameLayout extends FrameLayout {

    public ControlsFrameLayout(Context context) {
        super(context);
    }

    public ControlsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws only this frame's own background. */
    public void drawExcludingChildren(Canvas canvas) {
        Drawable background = getBackground();
        if (background != null) {
            // The bounds are reset to the full frame on each call because the drawable otherwise
            // keeps whatever bounds it last had.
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
    }

    /** Draws every visible child except the collage sticker (dx), each at its place and transform. */
    public void drawExcludingCollages(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == R.id.dx || child.getVisibility() != VISIBLE) {
                continue;
            }
            // save and restore stop one child's translation and matrix from carrying over to the
            // next child; getMatrix adds the rotation, scale and translation set on the view on
            // top of its layout position.
            canvas.save();
            canvas.translate(child.getLeft(), child.getTop());
            canvas.concat(child.getMatrix());
            child.draw(canvas);
            canvas.restore();
        }
    }
}
