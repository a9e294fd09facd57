// Stand-in: PNGJ's deflating IDAT stream under the name the image/png/filter copies use.
package image.png.filter;

import ar.com.hjg.pngj.pixels.CompressorStreamDeflater;

import java.io.OutputStream;

public class DataWriter extends CompressorStreamDeflater {
    public DataWriter(OutputStream os, int maxBlockLen, long totalLen, int compressionLevel, int strategy) {
        super(os, maxBlockLen, totalLen, compressionLevel, strategy);
    }
}
