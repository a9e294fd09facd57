/*
 * Click handler that opens the editor's text editor for the one text overlay it was built with, so
 * each overlay view can carry its own listener.
 */
package app.cache;

import android.view.View;

import app.ui.util.overlay.TextOverlay;
import com.nortator.phinsh.collagemaker.view.EditorActivity;

public class ApplyClickListener implements View.OnClickListener {
    public final TextOverlay overlay;
    public final EditorActivity editor;

    public ApplyClickListener(EditorActivity editor, TextOverlay overlay) {
        this.editor = editor;
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        editor.showTextEditor(overlay);
    }
}
