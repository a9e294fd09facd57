/*
 * Holds a collage exporter, a review listener and an export listener, and marks itself as
 * ImageUtils.Saveable. The constructor only stores these three references.
 */
package app.cache;

import app.collage.share.ImageUtils;
import app.ui.util.RatingDialog;

public class DecodeHandler implements ImageUtils.Saveable {
    public final RatingDialog.Builder.ReviewListener reviewListener;
    public final CollageExporter.ExportListener exportListener;
    public final CollageExporter host;

    public DecodeHandler(CollageExporter collageExporter, RatingDialog.Builder.ReviewListener reviewListener, CollageExporter.ExportListener exportListener) {
        this.host = collageExporter;
        this.reviewListener = reviewListener;
        this.exportListener = exportListener;
    }
}
