// Stand-in: the state of PNGJ's PngWriter under the short names that CollageExporter's inlined PNG
// writer reads and writes. CollageExporter writes the rows itself; the chunks go through PNGJ.
package c.a.a.a;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.PngIDatChunkOutputStream;
import ar.com.hjg.pngj.chunks.ChunksList;
import ar.com.hjg.pngj.chunks.ChunksListForWrite;
import ar.com.hjg.pngj.chunks.PngChunk;
import ar.com.hjg.pngj.chunks.PngChunkIEND;
import ar.com.hjg.pngj.PngjOutputException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class e_2 {
    /** Image info. */
    public final ImageInfo a;
    /** Last row written, -1 before the first. */
    public int b = -1;
    /** Chunks written or queued. */
    public final Chunks c_4;
    /** Current chunk group. */
    public int d = -1;
    /** Current pass. */
    public int e_3;
    /** IDAT stream, set at the first row. */
    public PngIDatChunkOutputStream f;
    /** Pixel writer. */
    public final c.a.a.a.g.c_2 g;
    /** Output stream. */
    public final OutputStream h;

    public e_2(OutputStream os, ImageInfo info) {
        h = os;
        a = info;
        c_4 = new Chunks(info);
        g = new c.a.a.a.g.d_2(info);
    }

    /** Writes the queued chunks that come before the image data, once. */
    public void c() {
        // No palette checks here; PngWriter throws PngjOutputException for an indexed image
        // without a palette or a greyscale one with one.
        if (d >= ChunksList.CHUNK_GROUP_4_IDAT) {
            return;
        }
        for (int group = ChunksList.CHUNK_GROUP_1_AFTERIDHR; group <= ChunksList.CHUNK_GROUP_3_AFTERPLTE; group++) {
            d = group;
            c_4.list.writeChunks(h, group);
        }
        d = ChunksList.CHUNK_GROUP_4_IDAT;
    }

    /** Writes the queued chunks that come after the image data. */
    public void d() {
        d = ChunksList.CHUNK_GROUP_5_AFTERIDAT;
        c_4.list.writeChunks(h, d);
    }

    /** Writes the end chunk. */
    public void b() {
        d = ChunksList.CHUNK_GROUP_6_END;
        PngChunkIEND end = new PngChunkIEND(a);
        end.createRawChunk().writeChunk(h);
        c_4.a.add(end);
    }

    /** Ends the pixel writer and closes the output stream. */
    public void a() {
        // Always closes the stream; PngWriter does so only while its should-close-stream setting
        // is on, the default.
        g.e_3.close();
        try {
            h.close();
        } catch (IOException e) {
            throw new PngjOutputException(e);
        }
    }

    /** PNGJ's list of chunks for writing; {@code a} is its list of chunks already written. */
    public static class Chunks {
        public final ChunksListForWrite list;
        public final List<PngChunk> a;

        Chunks(ImageInfo info) {
            list = new ChunksListForWrite(info);
            a = list.getChunks();
        }
    }
}
