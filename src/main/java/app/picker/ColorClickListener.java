/*
 * Forwards a tap to the adapter's OnItemClickListener with the position captured at bind time,
 * reading adapter.listener when the click happens.
 */
package app.picker;

import android.view.View;

public class ColorClickListener implements View.OnClickListener {
    public final int position;
    public final ColorAdapter adapter;

    public ColorClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so it must be non-null by the time a row is tapped.
        adapter.listener.onItemClick(position);
    }
}
