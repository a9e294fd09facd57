// Stand-in: the buffers and adaptive-filter state of PNGJ's PixelsWriterDefault under the short
// names that CollageExporter's inlined PNG writer uses.
package c.a.a.a.g;

import ar.com.hjg.pngj.FilterType;
import ar.com.hjg.pngj.ImageInfo;

public class d_2 extends c_2 {
    /** Current row (filter byte first). */
    public byte[] l;
    /** Previous row, zero before the first. */
    public byte[] m;
    /** Filtered row. */
    public byte[] n;
    public final b_2 o;
    /** Filter chosen for the current row. */
    public FilterType p;
    /** Adaptive filtering: longest run of rows between two choices. */
    public int q;
    /** Adaptive filtering: row from which the runs grow. */
    public int r;
    /** Adaptive filtering: growth of the runs per row. */
    public double s;
    /** Adaptive filtering: next row at which the filter is chosen. */
    public int t;

    public d_2(ImageInfo info) {
        super(info);
        l = new byte[d + 1];
        m = new byte[d + 1];
        n = new byte[d + 1];
        o = new b_2(info);
    }
}
