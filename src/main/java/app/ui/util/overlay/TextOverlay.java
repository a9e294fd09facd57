/*
 * A sticker whose main view is a single TextView, created lazily in getMainView; each styling
 * setter writes a field and then pushes it to that view. The shadow and the background are rebuilt
 * whole from their colour, alpha and visible flag on every change, so these can be set in any
 * order.
 */
package app.ui.util.overlay;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.photo.collage.editor.utils.sticker.StickerView;

/**
 * A text sticker on the collage. Its main view draws the text in the chosen font, colour and
 * alignment, with an optional shadow and an optional background, each with its own colour and
 * alpha (0-255).
 */
public class TextOverlay extends StickerView {

    /**
     * This field must keep having no initializer: the superclass constructor fills it through
     * getMainView, and an initializer would run afterwards and reset it to null.
     */
    public TextView textView;

    /**
     * Colours are packed ARGB ints; the shadow and background alphas are kept apart from their
     * colours and replace the colours' own alpha when applied.
     */
    public int textColor = Color.BLACK;
    public int shadowColor = Color.BLACK;
    public int shadowAlpha = 255;
    public boolean shadowVisible;
    public int backgroundColor = Color.WHITE;
    public int backgroundAlpha = 255;
    public boolean backgroundVisible;
    public int lineSpacing;
    /** Set once a line spacing has been chosen. */
    public boolean lineSpacingEnabled;

    public TextOverlay(Context context) {
        super(context);
        // The field defaults above are set only after the superclass constructor has made the view.
        ((TextView) getMainView()).setTextColor(textColor);
    }

    /** Created on first call, so the superclass constructor and later setters reach one view. */
    @Override
    public View getMainView() {
        if (textView == null) {
            textView = new TextView(getContext());
            // The text starts at 30 scaled pixels and centred in the frame.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            textView.setGravity(Gravity.CENTER);
        }
        return textView;
    }

    public void setText(String text) {
        // textView exists from construction onwards, so the setters need no null check.
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setFontId(int fontId) {
        // fontId must name a font resource, which ResourcesCompat.getFont loads by that id.
        textView.setTypeface(ResourcesCompat.getFont(getContext(), fontId));
    }

    public void setTextGravity(int gravity) {
        // Replaces the centred gravity set when the view was made.
        textView.setGravity(gravity);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColorRGB(int color) {
        textColor = color;
        // The text colour is applied with its own alpha, unlike the shadow and background colours.
        textView.setTextColor(color);
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColorRGB(int color) {
        shadowColor = color;
        // Each shadow setter stores its value and then rebuilds the whole shadow from all three
        // fields.
        applyShadow();
    }

    public int getShadowAlpha() {
        return shadowAlpha;
    }

    public void setShadowAlpha(int alpha) {
        shadowAlpha = alpha;
        applyShadow();
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        applyShadow();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColorRGB(int color) {
        backgroundColor = color;
        applyBackground();
    }

    public int getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public void setBackgroundAlpha(int alpha) {
        backgroundAlpha = alpha;
        applyBackground();
    }

    public void setBackgroundVisible(boolean visible) {
        backgroundVisible = visible;
        applyBackground();
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    /** Extra space between lines, in pixels. */
    public void setLineSpacing(int spacing) {
        lineSpacing = spacing;
        // Once set, the flag stays set; nothing here clears it.
        lineSpacingEnabled = true;
        // A multiplier of 1 keeps the normal line height, so only the given pixels are added
        // between lines.
        textView.setLineSpacing(spacing, 1.0f);
    }

    public void applyShadow() {
        if (shadowVisible) {
            // The separate alpha replaces the colour's own alpha, so a shadowColor of 0xFF336699
            // with an alpha of 128 gives 0x80336699.
            int color = Color.argb(shadowAlpha, Color.red(shadowColor), Color.green(shadowColor),
                    Color.blue(shadowColor));
            // A blur radius of 6, offset 4 pixels to the right and 4 down.
            textView.setShadowLayer(6.0f, 4.0f, 4.0f, color);
        } else {
            // A zero radius removes the shadow layer.
            textView.setShadowLayer(0.0f, 0.0f, 0.0f, Color.TRANSPARENT);
        }
    }

    public void applyBackground() {
        if (backgroundVisible) {
            // Built the same way as the shadow colour: the stored alpha with the background
            // colour's red, green and blue.
            textView.setBackgroundColor(Color.argb(backgroundAlpha, Color.red(backgroundColor),
                    Color.green(backgroundColor), Color.blue(backgroundColor)));
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
