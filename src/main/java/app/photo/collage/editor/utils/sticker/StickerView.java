package app.photo.collage.editor.utils.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * TEMPORARY placeholder so grpC's files compile on their own; group B writes the real StickerView.
 * Holds only the members ImageSticker, TextOverlay, TextEditorFragment and EditorActivity call.
 */
public abstract class StickerView extends FrameLayout {
    public int sizingMode;
    public float baseWidth;
    public float baseHeight;

    public StickerView(Context context) {
        super(context);
        addView(getMainView());
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(getMainView());
    }

    public abstract View getMainView();

    public void setIvScaleImageResource(int resId) {
    }

    public void setOriginalMargin(int margin) {
    }

    public void setRotationActive(boolean active) {
    }

    public void setMaxScale(float scale) {
    }

    public void setMinScale(float scale) {
    }

    public void setEditEnabled(boolean enabled) {
    }

    public void setFlipEnabled(boolean enabled) {
    }

    public void setDeleteEnabled(boolean enabled) {
    }

    public void setDraggable(boolean draggable) {
    }

    public void setControlsVisibility(int visibility) {
    }

    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public void updateControls() {
    }

    public void setOnEditClickListener(View.OnClickListener listener) {
    }

    public void setOnDeleteClickListener(View.OnClickListener listener) {
    }
}
