package com.nortator.phinsh.collagemaker.utils.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame whose height is measured from the width spec, so it is always square.
 */
public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for the height too, keeping the layout square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
