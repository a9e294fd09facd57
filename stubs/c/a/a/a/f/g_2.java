// Stand-in: PNGJ's IHDR chunk with the short field names that CollageExporter's inlined PNG writer sets.
package c.a.a.a.f;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.chunks.ChunkRaw;
import ar.com.hjg.pngj.chunks.PngChunkIHDR;

import java.io.OutputStream;

public class g_2 extends PngChunkIHDR {
    public int e, f, g, h, i, j, k;

    public g_2(ImageInfo info) {
        super(info);
    }

    /** The raw chunk of the fields set here. */
    public Raw b() {
        setCols(e);
        setRows(f);
        setBitspc(g);
        setColormodel(h);
        setCompmeth(i);
        setFilmeth(j);
        setInterlaced(k);
        return new Raw(createRawChunk());
    }

    public static class Raw {
        public final ChunkRaw raw;

        Raw(ChunkRaw raw) {
            this.raw = raw;
        }

        /** Writes the chunk. */
        public void a(OutputStream os) {
            raw.writeChunk(os);
        }
    }
}
