/*
 * Shared collage data: the photos, the source picture, the grid settings and the computed
 * gridLayouts. setPhotos marks reload and redraw, and setSource marks rebuild and redraw, both
 * through listener. StateTracker's constructor must set listener first, or the setters throw
 * NullPointerException.
 */
package app.cache;

import java.util.ArrayList;

public class CollageState {
    public ArrayList<ImageItem2> photos;
    public ImageItem source;

    public StateListener listener;

    public int gridSize;
    public int spacingPercent;
    public int maxLevel;

    public PointList[] gridLayouts;

    public void setPhotos(ArrayList<ImageItem2> photos) {
        this.photos = photos;

        StateTracker tracker = listener.tracker();
        tracker.reloadPending = true;
        tracker.redrawPending = true;
    }

    public void setSource(ImageItem source) {
        this.source = source;

        StateTracker tracker = listener.tracker();
        tracker.rebuildPending = true;
        tracker.redrawPending = true;
    }

    public interface StateListener {
        StateTracker tracker();
    }
}
