/*
 * Supplies a RecyclerView with square image views built in code, one per entry of the colors
 * array. mode decides whether each int is drawn as a colour value or used as a drawable resource
 * id. Each bind attaches a new ColorClickListener that carries the position and passes taps to the
 * OnItemClickListener given at construction.
 */
package app.picker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.AppUtils;
import com.nortator.phinsh.collagemaker.R;

public class ColorAdapter extends RecyclerView.Adapter {

    /**
     * Holds either colour ints or drawable ids, depending on mode. It must not be null, because
     * its length is the item count.
     */
    public int[] colors;
    public final Context context;
    public int mode;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView icon;

        public ColorViewHolder(AppCompatImageView itemView) {
            super(itemView);
            icon = itemView;
        }
    }

    public ColorAdapter(Context context, int mode, int[] colors, OnItemClickListener listener) {
        this.colors = colors;
        this.context = context;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder = (ColorViewHolder) holder;
        // Mode 1 shows plain colour values; any other mode shows drawable resources.
        if (mode == 1) {
            // Mode 1 rows are 40 dp squares, and other modes use 50 dp. The helper converts dp to
            // pixels for this context.
            int size = AppUtils.dpToPx(context, 40.0F);
            viewHolder.icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            viewHolder.icon.setBackgroundColor(colors[position]);
        } else {
            int size = AppUtils.dpToPx(context, 50.0F);
            viewHolder.icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            // CENTER_CROP fills the square with the drawable and crops any overflow, while the
            // fixed background resource sits behind it.
            viewHolder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHolder.icon.setImageResource(colors[position]);
            viewHolder.icon.setBackgroundResource(R.drawable.c0);
        }
        // A new listener is made on every bind, so after a view is recycled the captured position
        // matches the row just bound.
        viewHolder.icon.setOnClickListener(new ColorClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No layout is inflated and viewType is ignored. Every holder wraps a bare image view that
        // is only sized in onBindViewHolder.
        AppCompatImageView view = new AppCompatImageView(context);
        return new ColorViewHolder(view);
    }

}
