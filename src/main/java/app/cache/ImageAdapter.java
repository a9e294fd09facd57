/*
 * RecyclerView adapter showing the editor's photos as square thumbnails loaded with Glide. Each
 * bound cell gets an ItemClickListener that carries its position and reaches the editor through
 * SelectListener. This lets a tap move the selected layer onto another photo.
 */
package app.cache;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.AppUtils;
import com.nortator.phinsh.collagemaker.view.EditorActivity;
import app.crop.glide.CropKey;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

@SuppressWarnings("FieldCanBeLocal")
public class ImageAdapter extends RecyclerView.Adapter {
    public final int itemSize;

    public final Context context;
    public ArrayList<ImageItem2> items;
    public final SelectListener listener;

    public interface SelectListener {
        EditorActivity getEditor();
    }

    public ImageAdapter(Context context, ArrayList<ImageItem2> items, SelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // 65 dp is converted to pixels once; the same value sizes each cell view and is passed to
        // CropKey as the target size.
        itemSize = AppUtils.dpToPx(context, 65.0F);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

        ImageItem2 item = items.get(position);
        // Transformed items load through a CropKey built from their grid region and the thumbnail
        // size; others load the plain source, center-cropped.
        if (items.get(position).transformed) {
            CropKey gridTransformation = new CropKey(item.a(), item.gridX, item.gridY, item.gridWidth, item.gridHeight, itemSize);
            Glide.with(imageViewHolder.image.getContext()).load(gridTransformation).into(imageViewHolder.image);
        } else {
            Glide.with(imageViewHolder.image.getContext()).load(item.a()).centerCrop().into(imageViewHolder.image);
        }

        // Rotation is set on the view rather than on the loaded image, so each bind also resets it
        // for a recycled view.
        imageViewHolder.image.setRotation(item.rotation);
        // A fresh listener on every bind ties the click to the position bound most recently.
        imageViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppCompatImageView image = new AppCompatImageView(context);
        // Cells are fixed squares of itemSize on both sides.
        image.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
        return new ImageViewHolder(image);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView image;

        public ImageViewHolder(View view) {
            super(view);
            image = (AppCompatImageView) view;
        }
    }
}
