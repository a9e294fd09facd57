/*
 * Size helpers derived from the standard resolution's maximum pixel count.
 */
package app.cache;

public class SizeUtil {
    public static int standardSize = ResolutionLevel.STANDARD_RESOLUTION.maxPixels();

    public static int getCanvasWidth(CollageState state) {
        ImageItem source = state.source;
        // scale the source so its longest side matches the standard size
        float scale = (float) standardSize / Math.max(source.width, source.height);
        // For example, a 3000 by 2000 source gives the full standardSize, and a 1000 by 2000
        // source gives half of it.
        return (int) (state.source.width * scale);
    }

    public static int computeCellSize(int gridSize, int layoutSize) {
        // gridSize percent of a fifth of layoutSize, truncated: 1000 and 50 give 100.
        float spaceMax = layoutSize * 0.2f * gridSize / 100;
        return (int) spaceMax;
    }
}
