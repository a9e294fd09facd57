/*
 * Scoring state for picking a PNG row filter: five slots, one per standard filter type, a
 * 256-entry byte histogram, and -1 meaning no choice or weight yet.
 */
package image.png.filter;

import image.png.ImageInfo;

public class FilterState {

    /**
     * Multiplied by a natural log, this gives minus the base-2 log.
     */
    public static final double INV_LN2 = -1 / Math.log(2);
    public static final double[] ADAPTIVE_WEIGHTS = new double[]{0.73, 1.03, 0.97, 1.11, 1.22};
    public final ImageInfo imageInfo;
    public int bestIndex = -1;
    public double[] sumScores = new double[5];
    public double[] lastScores = new double[5];
    public double[] scoreAccum = new double[5];
    public int[] histogram = new int[256];
    public int lastPassIndex = -1;
    public boolean adaptiveEnabled = false;
    public double[] weights = new double[]{-1, -1, -1, -1, -1};

    public FilterState(ImageInfo imgInfo) {
        this.imageInfo = imgInfo;
    }
}
