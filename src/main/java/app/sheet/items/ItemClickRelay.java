/*
 * Holds the SelectedPhotosActivity that ItemClickListener reaches by casting the adapter's
 * ClickListener.
 */
package app.sheet.items;

import com.nortator.phinsh.collagemaker.photos.crop.SelectedPhotosActivity;

public final class ItemClickRelay implements ItemAdapter.ClickListener {
    public final SelectedPhotosActivity target;

    public ItemClickRelay(SelectedPhotosActivity target) {
        this.target = target;
    }
}
