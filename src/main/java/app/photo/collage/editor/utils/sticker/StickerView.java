/*
 * Lays out a main view inset by half a control size, with three square controls over its corners,
 * and turns touches into translation, scale and rotation of the whole frame. Interception decides
 * who gets a gesture: one that starts on the main view goes to onTouchEvent for dragging, and one
 * that starts on a control stays with that control. The scale handle's listener measures the
 * finger against the frame's centre, setScale clamps and applies the result, and updateControls
 * keeps the controls' size and visibility in step.
 */
package app.photo.collage.editor.utils.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nortator.phinsh.collagemaker.R;

/**
 * A frame around a main view that the user drags with one finger and scales (and, when rotation
 * is active, turns) with the handle at its lower right corner, between the minimum and maximum
 * scale. The delete control removes the sticker and tells its listener; the edit control tells
 * its listener.
 */
public abstract class StickerView extends FrameLayout {
    /** 0: scaled as a whole (setScaleX/Y); any other value: resized through its layout size. */
    public int sizingMode;
    /**
     * The size measured at the first layout, which sizing modes other than 0 multiply by scale.
     */
    public int baseWidth;
    public int baseHeight;

    public final ImageView ivScale;
    public final ImageView ivDelete;
    public final ImageView ivEdit;

    /**
     * The current scale after clamping; it is also the divisor that keeps the controls at one size
     * on screen.
     */
    public float scale = 1f;
    public float minScale = 0.5f;
    public float maxScale = 3f;
    /**
     * rotationActive and draggable are read on each touch, so a change takes effect at the next
     * event; editEnabled, deleteEnabled and controlsVisibility reach the controls only through
     * updateControls.
     */
    public boolean rotationActive = true;
    public boolean editEnabled = true;
    public boolean deleteEnabled = true;
    public boolean draggable = true;
    public int controlsVisibility = VISIBLE;

    public OnClickListener editClickListener;
    public OnClickListener deleteClickListener;

    /**
     * The side of each control in pixels: 24 dp times the screen density, rounded, so a density of
     * 2.75 gives 66.
     */
    private final int controlSize;
    /**
     * The raw screen position of the previous drag event; each MOVE translates by the change from
     * it.
     */
    private float lastX, lastY;
    /**
     * Captured at the scale handle's DOWN; every MOVE is measured against these values rather than
     * the previous move, so rounding errors do not build up.
     */
    private float startDistance, startScale, startAngle, startRotation;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controlSize = Math.round(24 * getResources().getDisplayMetrics().density);
        // getMainView runs here, before any subclass field initializers, so a subclass must create
        // its view on demand and keep it in a field that has no initializer.
        View main = getMainView();
        LayoutParams mainParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // With an inset of half the control size, each corner control is centred on a corner of
        // the main view; 66 px controls give an inset of 33.
        mainParams.setMargins(controlSize / 2, controlSize / 2, controlSize / 2, controlSize / 2);
        addView(main, mainParams);
        // The controls are added after the main view, so they draw on top of it and receive
        // touches before it.
        ivDelete = addControl(R.drawable.sticker_delete, Gravity.TOP | Gravity.START, "delete");
        ivEdit = addControl(R.drawable.sticker_edit, Gravity.TOP | Gravity.END, "edit");
        ivScale = addControl(R.drawable.sticker_scale, Gravity.BOTTOM | Gravity.END, "scale");
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sticker is detached from its parent first, so the delete listener runs after
                // removal.
                if (getParent() instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) getParent()).removeView(StickerView.this);
                }
                if (deleteClickListener != null) {
                    deleteClickListener.onClick(StickerView.this);
                }
            }
        });
        ivEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editClickListener != null) {
                    editClickListener.onClick(StickerView.this);
                }
            }
        });
        // The handle's listener always returns true, so once it gets the DOWN it keeps the whole
        // gesture.
        ivScale.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onScaleHandleTouch(event);
            }
        });
        updateControls();
    }

    /** The view the sticker shows; created on first call. */
    public abstract View getMainView();

    private ImageView addControl(int drawable, int gravity, String description) {
        ImageView control = new ImageView(getContext());
        control.setImageResource(drawable);
        control.setContentDescription(description);
        addView(control, new LayoutParams(controlSize, controlSize, gravity));
        return control;
    }

    public void setOnEditClickListener(OnClickListener listener) {
        editClickListener = listener;
    }

    public void setOnDeleteClickListener(OnClickListener listener) {
        deleteClickListener = listener;
    }

    public void setIvScaleImageResource(int resId) {
        ivScale.setImageResource(resId);
    }

    /** Space between the frame and the main view, where the controls sit. */
    public void setOriginalMargin(int margin) {
        // Replaces the half-control inset that the constructor set.
        LayoutParams params = (LayoutParams) getMainView().getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        getMainView().setLayoutParams(params);
    }

    public void setRotationActive(boolean active) {
        rotationActive = active;
    }

    public void setMaxScale(float max) {
        maxScale = max;
    }

    public void setMinScale(float min) {
        minScale = min;
    }

    public void setEditEnabled(boolean enabled) {
        editEnabled = enabled;
        updateControls();
    }

    /** This sticker has no flip control, so there is nothing to turn off. */
    public void setFlipEnabled(boolean enabled) {
    }

    public void setDeleteEnabled(boolean enabled) {
        deleteEnabled = enabled;
        updateControls();
    }

    public void setDraggable(boolean enabled) {
        draggable = enabled;
    }

    public void setControlsVisibility(int visibility) {
        controlsVisibility = visibility;
        updateControls();
    }

    /** Clamps the scale to [minScale, maxScale] and applies it by the sizing mode. */
    public void setScale(float value) {
        // With the default limits of 0.5 and 3, a value of 4 becomes 3 and a value of 0.2 becomes
        // 0.5.
        scale = Math.max(minScale, Math.min(maxScale, value));
        if (sizingMode == 0) {
            // Mode 0 scales the drawn frame around its pivot and leaves its layout size unchanged.
            setScaleX(scale);
            setScaleY(scale);
        } else if (getLayoutParams() != null) {
            // Other modes resize the layout from the recorded base size, so a base of 200 by 100
            // at scale 1.5 becomes 300 by 150; with no layout params yet, only the field and the
            // controls change.
            getLayoutParams().width = Math.round(baseWidth * scale);
            getLayoutParams().height = Math.round(baseHeight * scale);
            requestLayout();
        }
        updateControls();
    }

    /** Shows the enabled controls with the controls' visibility, kept at one size on screen. */
    public void updateControls() {
        // In mode 0 the controls sit inside the scaled frame, so they get the inverse scale: at
        // scale 2 they are drawn at 0.5 and look unchanged. Other modes resize the frame without
        // scaling it, so the controls stay at 1.
        float counter = sizingMode == 0 ? 1f / scale : 1f;
        ImageView[] controls = {ivDelete, ivEdit, ivScale};
        // The scale handle has no enable flag and follows controlsVisibility alone; a disabled
        // control is GONE whatever that visibility is.
        boolean[] enabled = {deleteEnabled, editEnabled, true};
        for (int i = 0; i < controls.length; i++) {
            controls[i].setVisibility(enabled[i] ? controlsVisibility : GONE);
            controls[i].setScaleX(counter);
            controls[i].setScaleY(counter);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is recorded only while both base values are still zero. Later size changes,
        // including the ones setScale causes in other modes, leave it alone, so scaling always
        // starts from the first size.
        if (baseWidth == 0 && baseHeight == 0) {
            baseWidth = w;
            baseHeight = h;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While draggable, a gesture that starts on the main view moves the sticker; a control keeps the gestures it starts.
        return draggable && event.getActionMasked() == MotionEvent.ACTION_DOWN && !onControl(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With dragging off, touches on the main view get FrameLayout's default handling.
        if (!draggable) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A touch on the body brings the controls back into view.
            setControlsVisibility(VISIBLE);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw coordinates are used because the view's own coordinates shift as it moves, turns
            // and scales; the screen delta between two events is how far to move.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // These are stored on every event, DOWN included, so the first MOVE measures from where
        // the finger went down.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    private boolean onControl(MotionEvent event) {
        ImageView[] controls = {ivDelete, ivEdit, ivScale};
        for (ImageView control : controls) {
            // Coordinates of an intercepted event are in this view's space, the same space as the
            // children's layout edges, so a plain box test finds the control that was hit; hidden
            // and gone controls never count.
            if (control.getVisibility() == VISIBLE && event.getX() >= control.getLeft() && event.getX() < control.getRight()
                    && event.getY() >= control.getTop() && event.getY() < control.getBottom()) {
                return true;
            }
        }
        return false;
    }

    /** Scales by the finger's distance from the centre, and turns by its angle when rotation is on. */
    private boolean onScaleHandleTouch(MotionEvent event) {
        int[] location = new int[2];
        ((View) getParent()).getLocationOnScreen(location);
        // The frame's centre on screen is the parent's screen origin plus the frame's layout
        // position, its translation and half its size. With the default pivot, scaling and
        // rotation leave this point where it is.
        float centerX = location[0] + getLeft() + getTranslationX() + getWidth() / 2f;
        float centerY = location[1] + getTop() + getTranslationY() + getHeight() / 2f;
        float dx = event.getRawX() - centerX;
        float dy = event.getRawY() - centerY;
        float distance = (float) Math.hypot(dx, dy);
        // atan2 gives an angle from -180 to 180 degrees, measured from the positive x axis with y
        // pointing down.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startDistance = distance;
            startScale = scale;
            startAngle = angle;
            startRotation = getRotation();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && startDistance > 0) {
            // The scale follows the distance ratio: starting at distance 100 and scale 1, a finger
            // at distance 150 gives 1.5 before clamping.
            setScale(startScale * distance / startDistance);
            if (rotationActive) {
                // The rotation adds the angle swept since DOWN; crossing the ±180 line makes the
                // difference jump by 360 degrees, which looks the same.
                setRotation(startRotation + angle - startAngle);
            }
        }
        return true;
    }
}
