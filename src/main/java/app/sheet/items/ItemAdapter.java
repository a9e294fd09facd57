/*
 * Binds a list of ImageItem2 entries to image cells. Untransformed items are loaded with Glide and
 * center-cropped; transformed items defer to a PreDrawAction that waits until the image view is
 * measured and then loads a cropped region. Each cell gets an ItemClickListener for its position,
 * which reaches the activity through the adapter's listener field.
 */
package app.sheet.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nortator.phinsh.collagemaker.R;

import app.cache.ImageItem2;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter {
    public ArrayList<ImageItem2> items;
    public ClickListener listener;

    public ItemAdapter(ArrayList<ImageItem2> list, ClickListener clickListener) {
        this.items = list;
        this.listener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.e7, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Transformed items need the view's measured height for their crop key, so loading waits
        // for the pre-draw pass instead of starting here.
        if (this.items.get(position).transformed) {
            final AppCompatImageView imageView = viewHolder.imageView;
            imageView.getViewTreeObserver().addOnPreDrawListener(new PreDrawAction(this, imageView, position, viewHolder));
        } else Glide.with(viewHolder.imageView.getContext()).load(this.items.get(position).a()).centerCrop()
                .into(viewHolder.imageView);
        // The position is fixed at bind time; each rebind installs a new listener, so a cell
        // always reports the position it was last bound to.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    /**
     * Marker interface with no methods; ItemClickListener casts it to ItemClickRelay, so any other
     * implementation fails on the first click.
     */
    public interface ClickListener {}

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = (AppCompatImageView) itemView.findViewById(R.id.ka);
        }
    }
}
