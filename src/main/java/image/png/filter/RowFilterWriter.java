package image.png.filter;

import ar.com.hjg.pngj.FilterType;
import ar.com.hjg.pngj.PngjOutputException;
import ar.com.hjg.pngj.pixels.CompressorStreamDeflater;

import image.png.ImageInfo;

import app.common.Shortcuts;

import java.io.OutputStream;
import java.util.Arrays;

public abstract class RowFilterWriter {

    public final ImageInfo imageInfo;
    public final int bytesPerRow;
    public final int pixelBytes;
    public final int bytesPerRowPlusFilter;
    public FilterType filterType;
    public OutputStream outputStream;
    public CompressorStreamDeflater dataWriter;
    public int[] filterCounts;
    public int compressionLevel;
    public int lastFilterType;
    public boolean prepared;

    public RowFilterWriter(ImageInfo imgInfo) {
        compressionLevel = 6;
        prepared = false;
        filterCounts = new int[5];
        imageInfo = imgInfo;
        bytesPerRow = imageInfo.bytesPerRow;
        bytesPerRowPlusFilter = bytesPerRow + 1;
        pixelBytes = imageInfo.pixelBytes;
        lastFilterType = -1;
        filterType = FilterType.FILTER_DEFAULT;
    }

    public FilterType selectFilter() {
        // Indexed, low bit depth and small images are written unfiltered
        if (imageInfo.indexed || imageInfo.bitDepth < 8) {
            return FilterType.FILTER_NONE;
        } else if (imageInfo.estimatedSize() < 1024) {
            return FilterType.FILTER_NONE;
        } else if (imageInfo.rowCount == 1) {
            return FilterType.FILTER_SUB;
        } else {
            return imageInfo.channels == 1 ? FilterType.FILTER_UP : FilterType.FILTER_PAETH;
        }
    }

    public final void prepareEncoding() {
        if (prepared) {
            return;
        }

        PngRowFilterWriter prw = (PngRowFilterWriter) this;

        if (prw.dataWriter == null) {
            // Raw data size is computed lazily: one filter byte plus the row bytes, for every row
            if (prw.imageInfo.rawDataSize < 0) {
                prw.imageInfo.rawDataSize = (long) (prw.imageInfo.bytesPerRow + 1) * prw.imageInfo.rowCount;
            }
            prw.dataWriter = new CompressorStreamDeflater(prw.outputStream, prw.bytesPerRowPlusFilter, prw.imageInfo.rawDataSize, prw.compressionLevel, 0);
        }

        byte[] previousRow = prw.previousRow;
        if (previousRow == null || previousRow.length < prw.bytesPerRowPlusFilter) {
            prw.previousRow = new byte['\u0001' + prw.bytesPerRow];
        }
        previousRow = prw.currentRow;
        if (previousRow == null || previousRow.length < prw.bytesPerRowPlusFilter) {
            prw.currentRow = new byte['\u0001' + prw.bytesPerRow];
        }
        previousRow = prw.scratchRow;
        if (previousRow == null || previousRow.length < prw.bytesPerRowPlusFilter) {
            prw.scratchRow = new byte['\u0001' + prw.bytesPerRow];
        } else {
            Arrays.fill(previousRow, (byte) 0);
        }

        if (prw.imageInfo.channels < 3 && !FilterType.isValidStandard(prw.filterType)) {
            prw.filterType = FilterType.FILTER_DEFAULT;
        }
        if (prw.imageInfo.rowCount < 3 && !FilterType.isValidStandard(prw.filterType)) {
            prw.filterType = FilterType.FILTER_DEFAULT;
        }
        if (prw.imageInfo.estimatedSize() <= 1024 && !FilterType.isValidStandard(prw.filterType)) {
            prw.filterType = prw.selectFilter();
        }

        boolean isAdap;
        int code = prw.filterType.val;
        // Adaptive filter types use codes -2 to -4
        isAdap = code <= -2 && code >= -4;

        if (isAdap) {
            prw.adaptiveCounter = 0;
            if (prw.filterType == FilterType.FILTER_ADAPTIVE_FAST) {
                prw.adaptiveWindow = 200;
                prw.adaptiveSamples = 3;
                prw.adaptiveRatio = 1.0 / 4;
            } else if (prw.filterType == FilterType.FILTER_ADAPTIVE_MEDIUM) {
                prw.adaptiveWindow = 8;
                prw.adaptiveSamples = 32;
                prw.adaptiveRatio = 1.0 / 80;
            } else if (prw.filterType == FilterType.FILTER_ADAPTIVE_FULL) {
                prw.adaptiveWindow = 0;
                prw.adaptiveSamples = 128;
                prw.adaptiveRatio = 1.0 / 120;
            } else {
                throw new PngjOutputException(Shortcuts.newBuilder("bad filter ").append(prw.filterType).toString());
            }
        }

        prepared = true;
    }
}
