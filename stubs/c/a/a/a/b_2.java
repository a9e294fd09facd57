// Stand-in: PNGJ's ImageInfo with the short field names that CollageExporter's inlined PNG writer reads.
package c.a.a.a;

import ar.com.hjg.pngj.ImageInfo;

public class b_2 extends ImageInfo {
    public final int a;
    public final int b;
    public final int c;
    public final boolean e_3;
    public final boolean f;
    public final boolean g;
    public final int j;
    public final int k;
    public final int l;

    public b_2(int cols, int rows, int bitDepth, boolean alpha) {
        super(cols, rows, bitDepth, alpha);
        a = this.cols;
        b = this.rows;
        c = this.bitDepth;
        e_3 = this.alpha;
        f = this.greyscale;
        g = this.indexed;
        j = this.bytesPixel;
        k = this.bytesPerRow;
        l = this.samplesPerRow;
    }
}
