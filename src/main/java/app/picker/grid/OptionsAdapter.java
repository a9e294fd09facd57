/*
 * Feeds a RecyclerView grid of image resources. Each cell shows imageIds[position], up to two lock
 * badges, and an OptionClickListener that carries its position. The badges use the same j checks
 * against DIALOG_LOCKED_IDS and PREMIUM_LOCKED_IDS, and the same premium flag, as the click
 * handler. This keeps what a cell shows in line with what a tap does. layoutStyle chooses between
 * two item layouts.
 */
package app.picker.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import billing.state.BillingFlags;
import com.nortator.phinsh.collagemaker.R;

public class OptionsAdapter extends RecyclerView.Adapter {
    /**
     * These are drawable resource ids, one per cell. getItemCount returns the array's length, so
     * the array must not be null.
     */
    public int[] imageIds;
    /**
     * OptionClickListener casts this to ShapeGridPicker on every tap, so any other implementation
     * throws ClassCastException there.
     */
    public OptionListener listener;
    /**
     * Only the value 1 selects layout e9. Any other value, including 0, gets layout e_.
     */
    public int layoutStyle;

    public OptionsAdapter(int[] imageIds, OptionListener listener, int layoutStyle) {
        this.imageIds = imageIds;
        this.listener = listener;
        this.layoutStyle = layoutStyle;
    }

    /**
     * Both layouts must contain all three view ids, because binding sets each badge's visibility
     * without a null check.
     */
    public static class OptionViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView image;
        public AppCompatImageView badgeFirst;
        public AppCompatImageView badgeSecond;

        public OptionViewHolder(View itemView) {
            super(itemView);
            image = (AppCompatImageView) itemView.findViewById(R.id.mp);
            badgeFirst = (AppCompatImageView) itemView.findViewById(R.id.mq);
            badgeSecond = (AppCompatImageView) itemView.findViewById(R.id.kn);
        }

    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder options = (OptionViewHolder) holder;

        options.image.setImageResource(imageIds[position]);

        // Every branch sets the badge explicitly because holders are recycled. A badge left
        // visible by a locked cell would otherwise show on a free one. INVISIBLE keeps the badge's
        // space in the layout.
        if (e.d.b.b.b.a_2.j(IconIds.DIALOG_LOCKED_IDS, imageIds[position]))
            if (BillingFlags.premiumActive)
                options.badgeFirst.setVisibility(View.INVISIBLE);
            else
                options.badgeFirst.setVisibility(View.VISIBLE);
        else
            options.badgeFirst.setVisibility(View.INVISIBLE);

        // An id in both lists shows both badges when premium is off, but a tap on it takes the
        // dialog path.
        if (e.d.b.b.b.a_2.j(IconIds.PREMIUM_LOCKED_IDS, imageIds[position]))
            if (BillingFlags.premiumActive)
                options.badgeSecond.setVisibility(View.INVISIBLE);
            else
                options.badgeSecond.setVisibility(View.VISIBLE);
        else
            options.badgeSecond.setVisibility(View.INVISIBLE);

        // A fresh listener on each bind replaces the old one, so a recycled view reports its
        // current position.
        options.itemView.setOnClickListener(new OptionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (layoutStyle == 1)
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.e9, parent, false);
        else
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.e_, parent, false);
        RecyclerView.ViewHolder vh = new OptionViewHolder(v);
        return vh;
    }

    /**
     * The interface has no methods, and the click path relies on the concrete ShapeGridPicker.
     */
    public interface OptionListener {

    }
}
