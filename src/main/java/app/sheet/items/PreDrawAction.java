/*
 * One-shot pre-draw callback that loads a cropped image into a cell once its height is known. It
 * builds a CropKey from the item's source, its grid coordinates and size, and the measured height,
 * and has Glide load that key into the holder's image view. It returns true on every path, so the
 * pending frame is always drawn.
 */
package app.sheet.items;

import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import app.crop.glide.CropKey;

public class PreDrawAction implements ViewTreeObserver.OnPreDrawListener{
    public final int position;
    public final ItemAdapter.ViewHolder holder;
    public final ItemAdapter owner;
    public final AppCompatImageView imageView;

    public PreDrawAction(ItemAdapter itemAdapter, AppCompatImageView imageView, int position, ItemAdapter.ViewHolder holder) {
        this.owner = itemAdapter;
        this.imageView = imageView;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes it run once per bind, including the early return for a
        // rebound holder.
        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        // A holder rebound to another position since then loads that position's image instead.
        if (holder.getAdapterPosition() != this.position) {
            return true;
        }
        // the cropped region is loaded once the view's height is measured
        int height = this.imageView.getMeasuredHeight();
        CropKey key = new CropKey(owner.items.get(this.position).a(), owner.items.get(this.position).gridX,
                owner.items.get(this.position).gridY, owner.items.get(this.position).gridWidth,
                owner.items.get(this.position).gridHeight, height);
        Glide.with(holder.imageView.getContext()).load(key).into(holder.imageView);
        return true;
    }
}
