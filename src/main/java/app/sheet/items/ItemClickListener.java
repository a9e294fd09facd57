/*
 * Handles a tap on a cell by recording its position as the activity's selected index and starting
 * image crop for the matching entry of the activity's selected items. The adapter's listener must
 * be an ItemClickRelay, or the cast throws ClassCastException.
 */
package app.sheet.items;

import android.view.View;

import app.util.AppUtils;
import com.nortator.phinsh.collagemaker.photos.crop.SelectedPhotosActivity;

public class ItemClickListener implements View.OnClickListener{
    public final int position;
    public final ItemAdapter adapter;

    public ItemClickListener(ItemAdapter itemAdapter, int position) {
        adapter = itemAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ItemAdapter.ClickListener clickListener = adapter.listener;
        int index = this.position;
        SelectedPhotosActivity activity = ((ItemClickRelay) clickListener).target;
        activity.selectedIndex = index;
        // Indexes activity.selectedItems rather than the adapter's list, so both lists must share
        // the same order for the tapped cell to match the cropped image.
        AppUtils.startImageCrop(activity, activity.selectedItems.get(index).a());
    }
}
