package app.cache.editor;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

public class ColorChangeListener implements ColorPickerDialogListener {
    public final TextEditorFragment editor;

    public ColorChangeListener(TextEditorFragment textEditorFragment) {
        this.editor = textEditorFragment;
    }

    @Override
    public void onDialogDismissed(int i) {
    }

    @Override
    public void onColorSelected(int i, int i2) {
        TextEditorFragment.applyColor(this.editor, i2);
    }
}
