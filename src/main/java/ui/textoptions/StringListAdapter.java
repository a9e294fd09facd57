/*
 * Shows a list of preset strings. A tap goes through StringItemClickListener, which puts that
 * string into the owner's text field and then reapplies the text. The listener interface is empty,
 * and StringItemClickListener casts it to TextToolController.Listener, so that type must be
 * supplied.
 */
package ui.textoptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortator.phinsh.collagemaker.R;

public class StringListAdapter extends RecyclerView.Adapter {
    /**
     * Both getItemCount and the click handler index this array, so replacing it needs a notify
     * call before rows match.
     */
    public String[] labels;
    public StringListListener listener;

    public StringListAdapter(String[] labels, StringListListener listener) {
        this.labels = labels;
        this.listener = listener;
    }

    public static class StringViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public StringViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.g7);
        }

    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StringViewHolder options = (StringViewHolder) holder;

        options.label.setText(labels[position]);

        // Rebinding replaces the listener, which keeps the position current for recycled rows.
        options.itemView.setOnClickListener(new StringItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.e5, parent, false);
        RecyclerView.ViewHolder vh = new StringViewHolder(v);
        return vh;
    }

    /**
     * This interface has no methods, and the click path depends on the concrete type.
     */
    public interface StringListListener {

    }
}
