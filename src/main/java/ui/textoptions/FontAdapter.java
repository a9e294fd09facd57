/*
 * Lists fonts in a RecyclerView and shows each label in its own typeface. A badge appears on fonts
 * that pass the j check against proIds while premium is off. A FontItemClickListener reports the
 * tapped font's resource id. fontIds and labels are parallel arrays indexed by position.
 * getItemCount uses fontIds, so labels must be at least as long.
 */
package ui.textoptions;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;

import com.nortator.phinsh.collagemaker.R;

import billing.state.BillingFlags;

public class FontAdapter extends RecyclerView.Adapter {
    /**
     * Font resource ids, passed to ResourcesCompat.getFont and reported on a tap.
     */
    public int[] fontIds;
    public String[] labels;
    /**
     * These are compared with fontIds entries, not with positions.
     */
    public int[] proIds;
    public OnFontSelectedListener listener;

    public FontAdapter(int[] fontIds, String[] labels, int[] proIds, OnFontSelectedListener fontSelectedListener) {
        this.fontIds = fontIds;
        this.labels = labels;
        this.proIds = proIds;
        this.listener = fontSelectedListener;
    }

    @Override
    public int getItemCount() {
        return fontIds.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fh = (FontViewHolder) holder;

        // The font is loaded again on every bind, using the row's own context.
        Typeface typeface = ResourcesCompat.getFont(fh.label.getContext(), fontIds[position]);
        fh.label.setTypeface(typeface);
        fh.label.setText(labels[position]);

        // Both branches set the badge because rows are recycled. GONE is used here, unlike the
        // grid's INVISIBLE, so a hidden badge takes no space.
        if (e.d.b.b.b.a_2.j(proIds, fontIds[position]))
            if (BillingFlags.premiumActive)
                fh.badge.setVisibility(View.GONE);

            else
                fh.badge.setVisibility(View.VISIBLE);
        else
            fh.badge.setVisibility(View.GONE);

        // The listener carries the position and looks it up in fontIds when the tap happens.
        fh.itemView.setOnClickListener(new FontItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.e6, parent, false);
        RecyclerView.ViewHolder vh = new FontViewHolder(v);
        return vh;
    }

    /**
     * Receives a font resource id, not a position.
     */
    public interface OnFontSelectedListener {
        void onFontSelected(int id);
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public AppCompatImageView badge;

        public FontViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.g7);
            badge = (AppCompatImageView) itemView.findViewById(R.id.kk);
        }

    }
}
