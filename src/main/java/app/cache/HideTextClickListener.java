/*
 * Click handler that closes the editor's add-text panel by calling hideAddText with no view
 * argument.
 */
package app.cache;

import android.view.View;

import com.nortator.phinsh.collagemaker.view.EditorActivity;

public class HideTextClickListener implements View.OnClickListener {
    public final EditorActivity editor;

    public HideTextClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.hideAddText(null);
    }
}
