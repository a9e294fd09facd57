package app.cache;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.collage.editor.util.ViewUtils;
import com.nortator.phinsh.collagemaker.view.EditorActivity;
import app.crop.glide.b_2;
import e.b.a.c_2;

import java.util.ArrayList;

/**
 * Thumbnail list of ImageItem2 entries, each drawn in a square image view itemSize pixels on a
 * side.
 */
@SuppressWarnings("FieldCanBeLocal")
public class ImageAdapter extends RecyclerView.g_2 {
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
        // 65 dp in pixels, computed once. At density 2.0 this is 130 px. The grid transformation
        // uses the same size.
        itemSize = ViewUtils.dpToPx(context, 65.0F);
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void e(@NonNull RecyclerView.d0 holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

        ImageItem2 item = items.get(position);
        // Transformed items show only their grid region through the grid transformation. Other
        // items load the whole source.
        if (items.get(position).transformed) {
            b_2 gridTransformation = new b_2(item.getSource(), item.gridX, item.gridY, item.gridWidth, item.gridHeight, itemSize);
            c_2.d(imageViewHolder.image.getContext()).o(gridTransformation).J(imageViewHolder.image);
        } else {
            c_2.d(imageViewHolder.image.getContext()).m(item.getSource()).d().J(imageViewHolder.image);
        }

        // The value of aspectRatio is applied as a rotation in degrees.
        imageViewHolder.image.setRotation(item.aspectRatio);
        // The listener keeps the position it was bound with, so rows must be rebound whenever
        // items changes.
        imageViewHolder.a.setOnClickListener(new ItemClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.d0 f(@NonNull ViewGroup parent, int viewType) {
        // The holder casts its view back to AppCompatImageView, so every view created here must be
        // one.
        AppCompatImageView image = new AppCompatImageView(context);
        image.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
        return new ImageViewHolder(image);
    }

    public static class ImageViewHolder extends RecyclerView.d0 {
        public AppCompatImageView image;

        public ImageViewHolder(View view) {
            super(view);
            image = (AppCompatImageView) view;
        }
    }
}
