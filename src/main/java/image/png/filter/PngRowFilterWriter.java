/*
 * Concrete writer that RowFilterWriter.prepareEncoding casts itself to; that method sizes the
 * three row buffers to bytesPerRow plus one filter byte and sets the adaptive window, sample and
 * ratio fields.
 */
package image.png.filter;

import ar.com.hjg.pngj.FilterType;
import image.png.ImageInfo;

public class PngRowFilterWriter extends RowFilterWriter {

    public FilterState filterState;
    public byte[] previousRow;
    public byte[] currentRow;
    public byte[] scratchRow;
    public int adaptiveCounter;
    public int adaptiveSamples;
    public int adaptiveWindow;
    public double adaptiveRatio;
    public FilterType selectedFilter;

    public PngRowFilterWriter(ImageInfo imgInfo) {
        super(imgInfo);
        adaptiveCounter = 0;
        filterState = new FilterState(imgInfo);
    }
}
