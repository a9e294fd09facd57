// Stand-in: the scores of PNGJ's FiltersPerformance under the short names that CollageExporter's
// inlined adaptive filter choice reads and writes (it computes them itself).
package c.a.a.a.g;

import ar.com.hjg.pngj.ImageInfo;

import java.util.Arrays;

public class b_2 {
    /** Default weight of each standard filter's score. */
    public static final double[] j = {0.73, 1.03, 0.97, 1.11, 1.22};
    /** -1 / ln 2, turns a natural-log entropy into bits. */
    public static final double k = -1.0 / Math.log(2.0);

    public final ImageInfo a;
    /** Row the scores belong to. */
    public int b = -1;
    /** Mean absolute value per filter. */
    public final double[] c = new double[5];
    /** Entropy per filter. */
    public final double[] d = new double[5];
    /** Smoothed cost per filter. */
    public final double[] e = new double[5];
    /** Byte histogram. */
    public final int[] f = new int[256];
    /** Last preferred filter. */
    public int g;
    public boolean h;
    /** Weights, negative until set from {@link #j}. */
    public final double[] i = new double[5];

    public b_2(ImageInfo info) {
        a = info;
        Arrays.fill(i, -1.0);
    }
}
