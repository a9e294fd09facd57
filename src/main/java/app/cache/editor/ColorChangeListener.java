/*
 * Forwards a colour chosen in the colour picker dialog to TextEditorFragment.applyColor. That
 * method applies it to the background, shadow or text depending on which panel is showing when the
 * colour is picked. Dismissing the dialog has no effect.
 */
package app.cache.editor;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

public class ColorChangeListener implements ColorPickerDialogListener {
    public final TextEditorFragment editor;

    public ColorChangeListener(TextEditorFragment textEditorFragment) {
        this.editor = textEditorFragment;
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        TextEditorFragment.applyColor(this.editor, color);
    }
}
