// Stand-in: the two PngHelperInternal calls of CollageExporter's inlined PNG writer, handed on to PNGJ.
package c.a.a.a;

import ar.com.hjg.pngj.PngHelperInternal;

import java.io.OutputStream;

public class c_2 {
    /** Paeth filter of one byte, 0..255. */
    public static int a(int r, int left, int up, int upLeft) {
        return PngHelperInternal.filterRowPaeth(r, left, up, upLeft);
    }

    public static void b(OutputStream os, byte[] bytes) {
        PngHelperInternal.writeBytes(os, bytes);
    }
}
