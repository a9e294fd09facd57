package ui.textoptions;

import android.view.View;

import app.cache.TextToolController;

/**
 * The adapter's listener must be a TextToolController.Listener. The text is set before refresh so that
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

        ((TextToolController.Listener) listener).owner.editText.setText(label);
        ((TextToolController.Listener) listener).owner.applyText();
    }
}
