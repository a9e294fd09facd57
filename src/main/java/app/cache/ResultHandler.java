/*
 * A review listener that keeps only the source object passed to it. The exporter argument is not
 * stored.
 */
package app.cache;

import app.ui.util.RatingDialog;

public class ResultHandler implements RatingDialog.Builder.ReviewListener {
    public final e.d.b.b.a.i_2 delegate;

    public ResultHandler(CollageExporter collageExporter, e.d.b.b.a.i_2 source) {
        this.delegate = source;
    }
}
