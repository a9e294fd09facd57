/*
 * Handles a tap on a photo thumbnail: while a layer is selected in the editor, it moves that
 * layer's region from the current photo to the tapped one.
 */
package app.cache;

import android.view.View;

import com.nortator.phinsh.collagemaker.view.EditorActivity;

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
        // Without a selected layer, or when the tapped photo already owns that layer, the tap does
        // nothing.
        if (editor.layerSelected) {
            ImageItem2 selected = EditorActivity.getCurrentPhoto(editor);
            PhotoRegion cell = EditorActivity.getCurrentLayer(editor);
            if (selected != item) {
                item.addLayer(cell);
                selected.removeLayer(cell);
                // Both photos are re-rendered because one gained the region and the other lost it.
                editor.collageController.renderPhotos(new ImageItem2[]{selected, item});
                // Leaves swap mode and hides its hint view o7.
                EditorActivity.setEditPanelVisible(editor, false);
            }
        }
    }
}
