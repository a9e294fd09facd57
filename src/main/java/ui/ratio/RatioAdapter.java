/*
 * Lists aspect-ratio choices in a RecyclerView. Each row shows a RatioItem's icon and title. On a
 * tap, a RatioClickListener hands that item to the OnRatioSelectedListener. Items are read live
 * from the shared list, so changes to it show only after the adapter is notified.
 */
package ui.ratio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.nortator.phinsh.collagemaker.R;

import java.util.ArrayList;

public class RatioAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference, and getItemCount reads its size on every call.
     */
    public ArrayList<RatioItem> items;
    public OnRatioSelectedListener listener;

    public RatioAdapter(ArrayList<RatioItem> items, OnRatioSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RatioViewHolder fh = (RatioViewHolder) holder;

        RatioItem item = items.get(position);
        // iconId is a drawable resource id.
        fh.icon.setImageResource(item.iconId);
        fh.label.setText(item.title);

        // The listener keeps the RatioItem itself rather than its position, so a tap reports the
        // item that was bound even if the list shifts later.
        fh.itemView.setOnClickListener(new RatioClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.e8, parent, false);
        RecyclerView.ViewHolder vh = new RatioViewHolder(v);
        return vh;
    }

    /**
     * Receives the tapped RatioItem from the view's click callback on the main thread.
     */
    public interface OnRatioSelectedListener {
        void onRatioSelected(RatioItem item);
    }

    public static class RatioViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView icon;
        public TextView label;

        public RatioViewHolder(View itemView) {
            super(itemView);
            icon = (AppCompatImageView) itemView.findViewById(R.id.l6);
            label = (TextView) itemView.findViewById(R.id.l9);
        }

    }
}
