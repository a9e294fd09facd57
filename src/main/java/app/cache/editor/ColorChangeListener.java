package app.cache.editor;

import e.e.a.a.g_2;

public class ColorChangeListener implements g_2 {
    public final TextEditorFragment editor;

    public ColorChangeListener(TextEditorFragment textEditorFragment) {
        this.editor = textEditorFragment;
    }

    @Override // e.e.a.a.g_2
    public void q(int i) {
    }

    @Override // e.e.a.a.g_2
    public void t(int i, int i2) {
        TextEditorFragment.applyColor(this.editor, i2);
    }
}
