/*
 * When a shape is picked in the grid, builds a collection thumbnail for that shape type, makes it
 * the collage builder's source and rebuilds the collage.
 */
package app.cache;

import app.util.AppUtils;
import app.picker.grid.ShapeGridPicker;

public class ImageSelectHandler implements ShapeGridPicker.ShapeListener {
    public final TextToolController owner;

    public ImageSelectHandler(TextToolController owner) {
        this.owner = owner;
    }

    @Override
    public void onShapeSelected(int shapeType) {
        ImageItem item = AppUtils.createCollectionThumbnail(owner.activity, shapeType);
        owner.builder.state.setSource(item);
        owner.builder.buildCollage();
    }
}
