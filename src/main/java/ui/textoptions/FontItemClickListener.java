/*
 * Reports a tap on a font row as the font resource id at the row's bound position. It reads
 * adapter.fontIds and adapter.listener when the tap happens.
 */
package ui.textoptions;

import android.view.View;

public class FontItemClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    public FontItemClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onFontSelected(adapter.fontIds[position]);
    }
}
