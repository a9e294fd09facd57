package app.sheet.items;

import com.nortator.phinsh.collagemaker.editor.picker.ImagePicker;

/**
 * Only carries the picker; ItemClickListener reads target directly.
 */
public final class ItemClickRelay implements ItemAdapter.ClickListener {
    public final ImagePicker target;

    public ItemClickRelay(ImagePicker target) {
        this.target = target;
    }
}
