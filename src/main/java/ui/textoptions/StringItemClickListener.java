package ui.textoptions;

import android.view.View;

import app.collage.editor.core.cache.TextCache;

/**
 * The adapter's listener must be a TextCache.Listener. The text is set before refresh so that
 * refresh sees the new label.
 */
public class StringItemClickListener implements View.OnClickListener {
    public final StringListAdapter adapter;
    public final int position;

    public StringItemClickListener(StringListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        StringListAdapter.StringListListener listener = adapter.listener;
        String label = adapter.labels[position];

        ((TextCache.Listener) listener).owner.display.setText(label);
        ((TextCache.Listener) listener).owner.refresh();
    }
}
