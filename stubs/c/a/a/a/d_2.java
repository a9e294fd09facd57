// Stand-in: PNGJ's IDAT chunk stream under the short name that CollageExporter's inlined PNG writer uses.
package c.a.a.a;

import ar.com.hjg.pngj.PngIDatChunkOutputStream;

import java.io.OutputStream;

public class d_2 extends PngIDatChunkOutputStream {
    public d_2(OutputStream os, int size) {
        super(os, size);
    }
}
