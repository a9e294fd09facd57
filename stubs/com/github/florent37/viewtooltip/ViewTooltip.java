package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small working replacement for the ViewTooltip library, written from the app's calls: a text
 * bubble with an arrow, laid over the activity above or below a view, that hides itself after its
 * duration or on a tap. {@code on(activity, view)} makes it, the field {@code b} holds the bubble
 * that the app sets up, and {@code c()} shows it.
 */
public class ViewTooltip {

    /**
     * Only CENTER here; the library also offers START and END.
     */
    public enum ALIGN { CENTER }

    /**
     * Only TOP and BOTTOM here; the library also places the bubble to the LEFT or RIGHT.
     */
    public enum Position { TOP, BOTTOM }

    public final TooltipView b;
    private final Activity activity;
    private final View view;

    private ViewTooltip(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
        this.b = new TooltipView(activity);
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    /** Shows the bubble once the view has its place on the screen. */
    public void c() {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        view.post(new Runnable() {
            @Override
            public void run() {
                b.show(root, view);
            }
        });
    }

    public static class TooltipView extends TextView {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private boolean autoHide;
        private long duration;
        private Position position = Position.BOTTOM;
        private int corner, arrowWidth, arrowHeight, distanceWithView;
        private float arrowX;

        public TooltipView(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        public void setAutoHide(boolean autoHide) {
            this.autoHide = autoHide;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setClickToHide(boolean clickToHide) {
            setOnClickListener(clickToHide ? new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                }
            } : null);
        }

        /** CENTER, the only alignment the app asks for, centres the bubble on the view. */
        public void setAlign(ALIGN align) {
        }

        public void setPosition(Position position) {
            this.position = position;
        }

        public void setColor(int color) {
            paint.setColor(color);
        }

        public void setCorner(int corner) {
            this.corner = corner;
        }

        public void setArrowWidth(int arrowWidth) {
            this.arrowWidth = arrowWidth;
        }

        public void setArrowHeight(int arrowHeight) {
            this.arrowHeight = arrowHeight;
        }

        public void setDistanceWithView(int distanceWithView) {
            this.distanceWithView = distanceWithView;
        }

        void show(ViewGroup root, View view) {
            int pad = corner + 8;
            boolean top = position == Position.TOP;
            setPadding(pad, pad + (top ? 0 : arrowHeight), pad, pad + (top ? arrowHeight : 0));
            measure(MeasureSpec.makeMeasureSpec(root.getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int[] at = new int[2];
            view.getLocationInWindow(at);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = Math.max(0, Math.min(root.getWidth() - getMeasuredWidth(),
                    at[0] + (view.getWidth() - getMeasuredWidth()) / 2));
            params.topMargin = top ? at[1] - getMeasuredHeight() - distanceWithView
                    : at[1] + view.getHeight() + distanceWithView;
            arrowX = at[0] + view.getWidth() / 2f - params.leftMargin;
            root.addView(this, params);
            if (autoHide) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                }, duration);
            }
        }

        void hide() {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            boolean top = position == Position.TOP;
            float bubbleTop = top ? 0 : arrowHeight;
            float bubbleBottom = getHeight() - (top ? arrowHeight : 0);
            path.reset();
            path.addRoundRect(new RectF(0, bubbleTop, getWidth(), bubbleBottom), corner, corner, Path.Direction.CW);
            float x = Math.max(corner + arrowWidth / 2f, Math.min(getWidth() - corner - arrowWidth / 2f, arrowX));
            float base = top ? bubbleBottom : bubbleTop;
            path.moveTo(x - arrowWidth / 2f, base);
            path.lineTo(x, top ? getHeight() : 0);
            path.lineTo(x + arrowWidth / 2f, base);
            path.close();
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }
    }
}
