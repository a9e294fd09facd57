// Stand-in: PNGJ's ImageInfo under the member names the image/png/filter copies use.
package image.png;

public class ImageInfo extends ar.com.hjg.pngj.ImageInfo {
    public final int pixelBytes = bytesPixel;
    public final int rowCount = rows;
    /** Filled in by the writer when still negative. */
    public long rawDataSize = -1;

    public ImageInfo(int cols, int rows, int bitDepth, boolean alpha) {
        super(cols, rows, bitDepth, alpha);
    }

    public long estimatedSize() {
        return getTotalRawBytes();
    }
}
