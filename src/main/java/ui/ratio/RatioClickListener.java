/*
 * Forwards a tap on a ratio row to the adapter's listener, along with the RatioItem bound to that
 * row. adapter.listener is read when the tap happens, so replacing it affects rows that already
 * exist.
 */
package ui.ratio;

import android.view.View;

public class RatioClickListener implements View.OnClickListener {
    public final RatioAdapter adapter;
    public final RatioItem item;

    public RatioClickListener(RatioAdapter adapter, RatioItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onRatioSelected(item);
    }
}
