package app.cache;

import android.view.View;

import app.photo.collage.editor.util.ViewUtils;
import com.nortator.phinsh.collagemaker.view.EditorActivity;

/**
 * In swap mode, a thumbnail click swaps that item with the selected one in the selected cell, then
 * leaves swap mode and hides the hint. Outside swap mode, clicks do nothing.
 */
public class ItemClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;

    public ItemClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ImageAdapter.SelectListener listener = adapter.listener;
        ImageItem2 item = adapter.items.get(position);
        EditorActivity editor = listener.getEditor();
        if (editor.swapMode) {
            ImageItem2 selected = EditorActivity.getSelectedItem(editor);
            CollageCell cell = EditorActivity.getSelectedCell(editor);
            // Clicking the item that is already selected changes nothing and keeps swap mode on.
            if (selected != item) {
                item.placeIn(cell);
                selected.removeFrom(cell);
                editor.layoutView.refreshItems(new ImageItem2[]{selected, item});
                EditorActivity.setSwapMode(editor, false);
                ViewUtils.hideView(editor.swapHintView);
            }
        }
    }
}
