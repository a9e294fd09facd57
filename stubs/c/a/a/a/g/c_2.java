// Stand-in: the state of PNGJ's PixelsWriter under the short names that CollageExporter's inlined
// PNG writer uses. The rows are deflated by PNGJ's CompressorStreamDeflater.
package c.a.a.a.g;

import ar.com.hjg.pngj.pixels.CompressorStream;
import ar.com.hjg.pngj.pixels.CompressorStreamDeflater;

import java.io.OutputStream;
import java.util.zip.Deflater;

import ar.com.hjg.pngj.FilterType;
import ar.com.hjg.pngj.ImageInfo;

public abstract class c_2 {
    public final ImageInfo a;
    /** Bytes per pixel. */
    public final int c_4;
    /** Bytes per row, without the filter byte. */
    public final int d;
    /** The deflating stream, made at init. */
    public CompressorStream e_3;
    /** Deflate level. */
    public int f = 6;
    public boolean g;
    /** Configured filter type. */
    public FilterType h = FilterType.FILTER_DEFAULT;
    /** Rows written per filter value. */
    public final int[] i = new int[5];
    /** Where the deflated rows go (the IDAT stream). */
    public OutputStream j;
    /** Current row, -1 before the first. */
    public int k = -1;

    public c_2(ImageInfo info) {
        a = info;
        c_4 = info.bytesPixel;
        d = info.bytesPerRow;
    }

    /** Makes the deflating stream over j for all the image's filtered rows. */
    public final void b() {
        if (!g) {
            e_3 = new CompressorStreamDeflater(j, d + 1, (long) (d + 1) * a.rows, f, Deflater.DEFAULT_STRATEGY);
            g = true;
        }
    }

    /** The filter used when none is configured: none for small or low-depth images, else Paeth. */
    public FilterType a() {
        if (a.indexed || a.bitDepth < 8 || (long) a.cols * a.rows < 1024) {
            return FilterType.FILTER_NONE;
        } else if (a.rows == 1) {
            return FilterType.FILTER_SUB;
        } else if (a.cols == 1) {
            return FilterType.FILTER_UP;
        }
        return FilterType.FILTER_PAETH;
    }
}
