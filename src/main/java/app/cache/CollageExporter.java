/*
 * Renders the collage layout into a PNG at a chosen resolution, either as one in-memory bitmap or
 * streamed to shared picture storage by a background task. The task opens a destination, which is
 * a file before Android Q and a MediaStore record from Q on. It then splits the output height into
 * bands and draws each band in three passes: the layout without children, the photo content
 * through the background sticker's transform, then the layout without collages. Each band's rows
 * become RGBA samples and are written one at a time with per-row filtering. Progress is published
 * per band, and the pre and post steps hide and restore the sticker, show and dismiss a progress
 * dialog, and report the outcome.
 */
package app.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import ar.com.hjg.pngj.FilterType;
import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.PngHelperInternal;
import ar.com.hjg.pngj.PngIDatChunkOutputStream;
import ar.com.hjg.pngj.PngjExceptionInternal;
import ar.com.hjg.pngj.PngjOutputException;
import ar.com.hjg.pngj.chunks.PngChunkIHDR;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.view.ControlsFrameLayout;
import com.nortator.phinsh.collagemaker.utils.sticker_view.ImageSticker;

import app.ui.util.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Holds the layout to render, the builder whose state and cache feed PhotoRenderer, and the
 * background controller that is re-applied after an export; all four fields are set once in the
 * constructor.
 */
public class CollageExporter {

    public final ControlsFrameLayout view;
    public final Context context;
    /**
     * Its state and cache are passed to PhotoRenderer.draw for every band of an export.
     */
    public final CollageBuilder builder;
    /**
     * Read in onPostExecute, where apply(1) runs only while it is active.
     */
    public final BackgroundController controller;

    public CollageExporter(
            Context context, ControlsFrameLayout view, CollageBuilder builder, BackgroundController controller
    ) {

        this.context = context;
        this.view = view;
        this.builder = builder;
        this.controller = controller;
    }

    /**
     * Scales the height so that the longer side of the view becomes level.maxPixels(). Example: a
     * 1000x2000 view with maxPixels 3000 gives scale 1.5 and height 3000. If both sides are 0
     * (view not laid out), the scale is infinite, the product is NaN and the cast yields 0.
     */
    public final int getScaledHeight(ResolutionLevel level) {
        float scale = (float) level.maxPixels() / Math.max(view.getWidth(), view.getHeight());
        return (int) (scale * view.getHeight());
    }

    /**
     * Same factor as getScaledHeight; it depends only on the current view size, so repeated calls
     * during one export agree as long as the layout does not change size.
     */
    public final float getScale(ResolutionLevel level) {
        return (float) level.maxPixels() / Math.max(view.getWidth(), view.getHeight());
    }

    /**
     * Always renders at STANDARD_RESOLUTION into a single bitmap, with no banding, and draws the
     * whole view including its children.
     */
    public Bitmap renderBitmap() {
        ResolutionLevel level = ResolutionLevel.STANDARD_RESOLUTION;
        float scale = getScale(level);
        int scaledWidth = (int) (scale * view.getWidth());
        int scaledHeight = (int) (scale * view.getHeight());

        // The sizes are recorded before the bitmap is allocated, so any crash report raised from
        // here on carries the dimensions that were used.
        FirebaseCrashlytics.getInstance().setCustomKey("collage_layout_width", view.getWidth());
        FirebaseCrashlytics.getInstance().setCustomKey("collage_layout_height", view.getHeight());
        FirebaseCrashlytics.getInstance().setCustomKey("resolution_get_max_dimension", level.maxPixels());
        FirebaseCrashlytics.getInstance().setCustomKey("scaling_factor", scale);
        Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas makes the view draw in its own coordinates while filling the larger
        // output bitmap.
        canvas.scale(scale, scale);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Declares no methods; the task only stores the instance it receives.
     */
    public interface ExportListener {
    }

    /**
     * An inner class, so it reads view, builder and controller from the enclosing exporter. The
     * progress type is a percentage, and the Boolean result tells onPostExecute whether the image
     * was saved.
     */
    public class ExportTask extends AsyncTask<Void, Integer, Boolean> {

        /**
         * Shadows the exporter's context. It supplies the content resolver, and onPreExecute casts
         * it to AppCompatActivity, so any other Context fails there.
         */
        public final
        Context context;
        /**
         * Decides the file name suffix, the band count and the output scale.
         */
        public final
        ResolutionLevel resolution;
        public final
        ExportListener listener;

        /**
         * Created in onPreExecute and used by onProgressUpdate and onPostExecute, which all run on
         * the main thread.
         */
        public ProgressDialogFragment progressDialog;

        public ExportTask(
                Context context, ResolutionLevel resolution,
                ExportListener listener) {

            this.context = context;
            this.resolution = resolution;
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Captured once so that the media scan at the end matches the branch that created the
            // file.
            boolean requiresStoragePermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
            File file = null;
            String pngFileName;
            if (resolution == ResolutionLevel.HIGH_RESOLUTION) {
                pngFileName = "Collage_" + "3K" + "_" + AppUtils.getCurrentDateString() + ".png";
            } else if (resolution == ResolutionLevel.ULTRA_HIGH_RESOLUTION) {
                pngFileName = "Collage_" + "6K" + "_" + AppUtils.getCurrentDateString() + ".png";
            } else {
                pngFileName = "Collage_" + AppUtils.getCurrentDateString() + ".png";
            }

            // Begins with a separator so it can be appended directly to the pictures directory
            // path in the pre-Q branch.
            String folderName = File.separator + "Phinsh";

            Uri uri = null;
            OutputStream os = null;
            // Before Q the PNG goes to a plain file under the public pictures directory; from Q on
            // a MediaStore record is created instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + folderName);
                if (!path.exists()) {
                    // The result of mkdirs is not checked here; if the folder is missing, the
                    // FileOutputStream below throws FileNotFoundException and the task returns
                    // false.
                    path.mkdirs();
                }
                file = new File(path, pngFileName);
                if (file.exists()) {
                    file.delete();
                }
                try {
                    os = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // A false result makes onPostExecute show the failure message instead of the
                    // success message.
                    return false;
                }

            } else {
                // A relative path lets MediaStore place the image in the pictures folder, so no
                // directory is created by this code.
                String location = Environment.DIRECTORY_PICTURES + folderName;
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, pngFileName);
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, location);

                final ContentResolver resolver = context.getContentResolver();
                try {
                    // insert can return null, and that case is turned into an IOException so it
                    // follows the same cleanup path.
                    uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri == null) {
                        throw new IOException("Failed to create new MediaStore record.");
                    }

                    try {
                        os = resolver.openOutputStream(uri);

                        if (os == null) {
                            throw new IOException("Failed to open output stream.");
                        }
                    } catch (Exception e) {
                        // Any failure while opening the stream is wrapped so that the outer catch
                        // handles it and deletes the new record.
                        throw new IOException(e);
                    }
                } catch (IOException e) {
                    // Don't leave an orphan entry in the MediaStore
                    if (uri != null) {
                        resolver.delete(uri, null, null);
                    }
                    e.printStackTrace();
                    return false;
                }
            }
            // Bands split the output height. For example, 2251 rows in 6 bands give 375 rows each
            // and a remainder of 1. The array then has a seventh entry of 1, so the band loop
            // covers every row.
            int bandCount = 1;
            int bandHeight;
            int totalHeight;

            // save collage
            ImageSticker backgroundSticker;
            float scale = getScale(resolution);
            int scaledWidth = (int) (scale * view.getWidth());

            float backgroundX;
            float backgroundY;
            float backgroundMatrixX;
            float backgroundMatrixY;
            Matrix savedMatrix;

            // This height becomes the row count in the image header, and the band heights below
            // must add up to exactly this value.
            int scaledHeight = getScaledHeight(resolution);
            int bitDepth = 8;
            boolean hasAlpha = true;
            // Eight bits per channel with alpha means RGBA, four samples per pixel, so
            // samplesPerRow is four times the column count.
            ImageInfo imi = new ImageInfo(scaledWidth, scaledHeight, bitDepth, hasAlpha);
            // The writer built over os and imi is driven row by row by the band loop below rather
            // than by a single call.
            c.a.a.a.e_2 pngWriter = new c.a.a.a.e_2(os, imi);

            pngWriter.g.f = 3;
            // More bands at higher resolutions keep each band bitmap at a fraction of the full
            // height. Any other level keeps the initial count of 1.
            if (resolution == ResolutionLevel.HIGH_RESOLUTION) {
                bandCount = 6;
            } else if (resolution == ResolutionLevel.ULTRA_HIGH_RESOLUTION) {
                bandCount = 12;
            } else if (resolution == ResolutionLevel.STANDARD_RESOLUTION) {
                bandCount = 1;
            }
            totalHeight = getScaledHeight(resolution);
            bandHeight = totalHeight / bandCount;
            // Example with 12 bands: 6000 rows give 500 rows per band and a remainder of 0, so the
            // array has exactly 12 entries.
            int remainder = totalHeight - bandHeight * bandCount;
            int[] dividedBandHeights;
            if (remainder > 0) {
                dividedBandHeights = new int[bandCount + 1];
                dividedBandHeights[bandCount] = remainder;
            } else {
                dividedBandHeights = new int[bandCount];
            }
            for (int j = 0; j < bandCount; j++) {
                dividedBandHeights[j] = bandHeight;
            }
            // The loop reads sizes[i] as the height of each band bitmap and offsets[i] as the
            // distance each canvas is shifted up.
            OffsetTable offsetTable = new OffsetTable(dividedBandHeights);

            scale = getScale(resolution);

            backgroundSticker = view.findViewById(R.id.dx);
            ImageView backgroundImageView = (PhotoSelectView) backgroundSticker.getMainView();
            Matrix backgroundMatrix = backgroundImageView.getImageMatrix();
            float[] backgroundMatrixValues = new float[9];
            backgroundMatrix.getValues(backgroundMatrixValues);
            // The photo's translation inside its image view, converted from view units to output
            // pixels.
            backgroundMatrixX = backgroundMatrixValues[Matrix.MTRANS_X] * scale;
            backgroundMatrixY = backgroundMatrixValues[Matrix.MTRANS_Y] * scale;

            // size of the background bitmap as fitted inside its image view
            Bitmap bitmap = ((BitmapDrawable) backgroundImageView.getDrawable()).getBitmap();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int displayedHeight = backgroundImageView.getHeight();
            int displayedWidth = backgroundImageView.getWidth();
            int heightTimesBitmapWidth = displayedHeight * bitmapWidth;
            int widthTimesBitmapHeight = displayedWidth * bitmapHeight;
            // Cross-multiplication compares aspect ratios without division. Example: a 2000x1000
            // bitmap in an 800x800 view gives 1,600,000 against 800,000, so the else branch sets
            // the height to 800,000 / 2000 = 400 and the fitted size is 800x400.
            if (heightTimesBitmapWidth <= widthTimesBitmapHeight) {
                displayedWidth = heightTimesBitmapWidth / bitmapHeight;
            } else {
                displayedHeight = widthTimesBitmapHeight / bitmapWidth;
            }

            float realImageWidth = displayedWidth;
            float realImageHeight = displayedHeight;
            float imageAspect = realImageWidth / realImageHeight;
            float viewWidth = view.getWidth();
            float viewHeight = view.getHeight();
            float viewAspect = viewWidth / viewHeight;
            // Relates the fitted image to the view's longer side for the matching orientations.
            // Example: an 800x400 image in a 1000x2000 view gives 800 / 2000 = 0.4. A square view
            // matches no branch and yields 1.0.
            float matrixScaleCompensation = imageAspect >= 1.0F && viewAspect > 1.0F ? realImageWidth / viewWidth
                    : imageAspect >= 1.0F && viewAspect < 1.0F ? realImageWidth / viewHeight
                    : imageAspect < 1.0F && viewAspect > 1.0F ? realImageHeight / viewWidth
                    : imageAspect < 1.0F && viewAspect < 1.0F ? realImageHeight / viewHeight : 1.0F;

            savedMatrix = backgroundSticker.getMatrix();

            Matrix matrix = new Matrix();

            float[] values = new float[9];
            savedMatrix.getValues(values);
            // Copying the values into a new Matrix means the setScale and postTranslate below
            // change only this local matrix, not the one returned by getMatrix.
            matrix.setValues(values);

            values = new float[9];
            matrix.getValues(values);

            // Translation of the sticker, converted to output pixels.
            backgroundX = values[Matrix.MTRANS_X] * scale;
            backgroundY = scale * values[Matrix.MTRANS_Y];
            // Only the sticker's translation and its MSCALE_X entry carry over. setScale below
            // drops any rotation or skew held in the saved matrix.
            float stickerSize = matrixScaleCompensation * values[0];
            float savedScale = values[0];

            // Scale is applied first and translation second, so the translation is not itself
            // scaled. Example: savedScale 1.0, compensation 0.4, output scale 1.5 and a saved
            // translation of 100 give a scale of 0.4 and an offset of 150.
            matrix.setScale(stickerSize, stickerSize);
            matrix.postTranslate(backgroundX, backgroundY);

            // Each band gets a fresh bitmap that all three drawing passes share, so its rows are
            // complete before any of them are written out.
            for (int i = 0; i < dividedBandHeights.length; i++) {
                float scaleInternal = getScale(resolution);
                float bandScale = scaleInternal;
                // The width matches scaledWidth; the height is this band's size, so only the rows
                // of the band are allocated.
                Bitmap dividedBackgroundViewBitmap = Bitmap.createBitmap((int) (view.getWidth() * bandScale), offsetTable.sizes[i], Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(dividedBackgroundViewBitmap);
                // Translating before scaling makes the band offset count in output pixels rather
                // than in view units.
                canvas.translate(0, -offsetTable.offsets[i]);
                canvas.scale(bandScale, bandScale);

                view.drawExcludingChildren(canvas);

                Canvas canvas2 = new Canvas(dividedBackgroundViewBitmap);
                // The photo pass does not use the output scale directly. Its size comes from the
                // matrix concatenated next, and its band shift is applied here in output pixels.
                canvas2.translate(backgroundMatrixX * savedScale, backgroundMatrixY * savedScale + -offsetTable.offsets[i]);

                canvas2.concat(matrix);

                PhotoRenderer.draw(resolution, canvas2, builder.state, builder.cache,
                        null);

                // The third pass draws over the first two, so whatever drawExcludingCollages
                // paints ends up above the photo content.
                Canvas bitmapCanvas = new Canvas(dividedBackgroundViewBitmap);
                float scale2 = getScale(resolution);
                bitmapCanvas.translate(0, -offsetTable.offsets[i]);
                bitmapCanvas.scale(scale2, scale2);
                view.drawExcludingCollages(bitmapCanvas);

                // The row buffers are allocated once per band and reused for every row of that
                // band.
                int samplesPerRow = imi.samplesPerRow;
                int[] scanline = new int[samplesPerRow];
                int[] rowPixels = new int[scaledWidth];

                Bitmap destBitmap = dividedBackgroundViewBitmap;

                for (int r = 0; r < dividedBandHeights[i]; r++) {

                    int offset = 0;

                    // Reads a single row of the band bitmap; r is relative to the band, because
                    // the canvas shift already placed the band at the top of the bitmap.
                    destBitmap.getPixels(rowPixels, 0, scaledWidth, 0, r, scaledWidth, 1);

                    // ARGB pixels to RGBA samples
                    for (int col = 0; col < imi.cols; col++) {
                        // Example: 0x80FF4020 yields R 0xFF, G 0x40, B 0x20 and alpha 0x80,
                        // reordered from ARGB to the RGBA sample order.
                        scanline[offset++] = (rowPixels[col] >> 16) & 0xFF;
                        scanline[offset++] = (rowPixels[col] >> 8) & 0xFF;
                        scanline[offset++] = (rowPixels[col]) & 0xFF;
                        scanline[offset++] = (rowPixels[col] >> 24) & 0xFF;
                    }

                    // row order check; the first row writes the signature and header chunks
                    int rowNum = pngWriter.b + 1;
                    pngWriter.b = rowNum;
                    int rows = pngWriter.a.rows;
                    if (rowNum == rows) {
                        pngWriter.b = 0;
                    }
                    if (rowNum == rows) {
                        rowNum = 0;
                    }
                    if (rowNum >= 0 && pngWriter.b != rowNum) {
                        throw new PngjOutputException("rows must be written in order: expected:"
                                + pngWriter.b + " passed:" + rowNum);
                    }
                    // The header block below runs only when rowNum is 0 and e_3 equals 1.
                    if (pngWriter.b == 0) {
                        pngWriter.e_3++;
                    }
                    if (rowNum == 0 && pngWriter.e_3 == 1) {
                        // The stream created here is handed to the row writer, so every filtered
                        // row written later goes into it.
                        PngIDatChunkOutputStream idatStream = pngWriter.f = new PngIDatChunkOutputStream(pngWriter.h, 0);
                        pngWriter.g.j = idatStream;
                        pngWriter.d = 0;
                        // PNG signature
                        PngHelperInternal.writeBytes(pngWriter.h, new byte[]{-119, 80, 78, 71, 13, 10, 26, 10});
                        PngChunkIHDR header = new PngChunkIHDR(pngWriter.a);
                        ImageInfo info = pngWriter.a;
                        header.setCols(info.cols);
                        header.setRows(info.rows);
                        header.setBitspc(info.bitDepth);
                        // For this image, alpha on, not indexed and not greyscale gives 4 + 2 = 6,
                        // the PNG colour type for truecolour with alpha.
                        int colorModel;
                        if (info.alpha) {
                            colorModel = 4;
                        } else {
                            colorModel = 0;
                        }
                        if (info.indexed) {
                            colorModel++;
                        }
                        if (!info.greyscale) {
                            colorModel += 2;
                        }
                        header.setColormodel(colorModel);
                        // Compression method 0 and filter method 0 are the only values the PNG
                        // standard defines; 0 for interlace means the rows are stored in plain
                        // top-to-bottom order.
                        header.setCompmeth(0);
                        header.setFilmeth(0);
                        header.setInterlaced(0);
                        header.createRawChunk().writeChunk(pngWriter.h);
                        pngWriter.c_4.a.add(header);
                        pngWriter.c();
                        pngWriter.c();
                    }

                    c.a.a.a.g.d_2 rowWriter = (c.a.a.a.g.d_2) pngWriter.g;
                    if (!rowWriter.g) {
                        rowWriter.b();
                    }
                    byte[] dst = rowWriter.l;
                    dst[0] = (byte) -100;
                    int bpp = imi.bitDepth;
                    // imi was built with a depth of 8, so the first branch runs here and each
                    // sample becomes one byte after the leading filter byte.
                    if (bpp == 8) {
                        for (int j = 0; j < samplesPerRow; j++) {
                            dst[j + 1] = (byte) scanline[j];
                        }
                    } else if (bpp == 16) {
                        // Sixteen-bit samples are stored as two bytes each, with the high byte
                        // first.
                        int bos = 1;
                        for (int j = 0; j < samplesPerRow; j++) {
                            dst[bos++] = (byte) (scanline[j] >> 8);
                            dst[bos++] = (byte) (scanline[j] & 0xff);
                        }
                    } else {
                        // Packs several samples per byte from the high bits down. Example with a
                        // depth of 4: samples 0xA and 0x3 give 0xA0 | 0x03 = 0xA3. A final odd
                        // sample is flushed at the last index.
                        int shift = 8 - bpp;
                        int packed = 0;
                        int o = 1;
                        int shi = shift;
                        for (int j = 0; j < samplesPerRow; j++) {
                            packed |= scanline[j] << shi;
                            shi -= bpp;
                            if (shi < 0 || j == samplesPerRow - 1) {
                                dst[o++] = (byte) packed;
                                packed = 0;
                                shi = shift;
                            }
                        }
                    }

                    c.a.a.a.g.c_2 pixelsWriter = pngWriter.g;
                    if (!pixelsWriter.g) {
                        pixelsWriter.b();
                    }
                    // This row counter drives the cyclic filter choice and the adaptive schedule
                    // below.
                    pixelsWriter.k++;
                    c.a.a.a.g.d_2 filterWriter = (c.a.a.a.g.d_2) pixelsWriter;
                    // The row must have been written into the buffer the filter writer holds now.
                    // A swap between the row fill above and here would break that.
                    if (dst != filterWriter.l) {
                        throw new RuntimeException("??");
                    }

                    // choose the filter for this row
                    if (FilterType.isValidStandard(filterWriter.h)) {
                        filterWriter.p = filterWriter.h;
                    } else {
                        FilterType configuredFilter = filterWriter.h;
                        if (configuredFilter == FilterType.FILTER_PRESERVE) {
                            filterWriter.p = FilterType.getByVal(filterWriter.l[0]);
                        } else if (configuredFilter == FilterType.FILTER_CYCLIC) {
                            filterWriter.p = FilterType.getByVal(filterWriter.k % 5);
                        } else if (configuredFilter == FilterType.FILTER_DEFAULT) {
                            filterWriter.p = filterWriter.h = filterWriter.a();
                        } else {
                            int filterValue = configuredFilter.val;
                            if (!(filterValue <= -2 && filterValue >= -4)) {
                                throw new PngjOutputException("not implemented filter: " + filterWriter.h);
                            }
                            // The costly scoring runs only on the row scheduled in t; other rows
                            // keep the filter chosen last time.
                            if (filterWriter.k == filterWriter.t) {
                                FilterType[] candidates = {FilterType.FILTER_NONE, FilterType.FILTER_SUB,
                                        FilterType.FILTER_UP, FilterType.FILTER_AVERAGE, FilterType.FILTER_PAETH};
                                // Scores each of the five standard filters on the current row l
                                // against the previous row m.
                                for (int candidateIndex = 0; candidateIndex < 5; candidateIndex++) {
                                    FilterType candidate = candidates[candidateIndex];
                                    c.a.a.a.g.b_2 stats = filterWriter.o;
                                    byte[] curRow = filterWriter.l;
                                    byte[] prevRow = filterWriter.m;
                                    int rowIndex = filterWriter.k;
                                    double entropy = 0.0;
                                    // One-time setup. The weights are copied from the static
                                    // table, and the weight for NONE becomes 1.2 for 16-bit
                                    // images, 0.8 with alpha, or 0.4 for indexed images or depths
                                    // below 8. This RGBA image gets 0.8.
                                    if (!stats.h) {
                                        double[] weights = stats.i;
                                        if (weights[0] < 0.0) {
                                            System.arraycopy(c.a.a.a.g.b_2.j, 0, weights, 0, 5);
                                            double noneWeight = weights[0];
                                            ImageInfo statsInfo = stats.a;
                                            int statsBitDepth = statsInfo.bitDepth;
                                            if (statsBitDepth == 16) {
                                                noneWeight = 1.2;
                                            } else if (statsInfo.alpha) {
                                                noneWeight = 0.8;
                                            } else if (statsInfo.indexed || statsBitDepth < 8) {
                                                noneWeight = 0.4;
                                            }
                                            weights[0] = noneWeight / 1.0;
                                        }
                                        Arrays.fill(stats.e, 1.0);
                                        stats.h = true;
                                    }
                                    // Scores from an earlier row are cleared to NaN, so the
                                    // selection below sees only what this row computed.
                                    if (rowIndex != stats.b) {
                                        Arrays.fill(stats.c, Double.NaN);
                                        Arrays.fill(stats.d, Double.NaN);
                                    }
                                    stats.b = rowIndex;
                                    Arrays.fill(stats.f, 0);
                                    int bytesPerRow = stats.a.bytesPerRow;
                                    // histogram of the filtered bytes
                                    switch (candidate.ordinal()) {
                                        case 0: {
                                            for (int j = 1; j <= bytesPerRow; j++) {
                                                stats.f[curRow[j] & 0xff]++;
                                            }
                                            break;
                                        }
                                        case 1: {
                                            int bytesPerPixel = stats.a.bytesPixel;
                                            for (int j = 1; j <= bytesPerPixel; j++) {
                                                stats.f[curRow[j] & 0xff]++;
                                            }
                                            for (int j = bytesPerPixel + 1, left = 1; j <= bytesPerRow; j++, left++) {
                                                // Subtraction binds before the mask, so the
                                                // difference wraps modulo 256. Example: 10 - 250 =
                                                // -240, masked to 16.
                                                stats.f[curRow[j] - curRow[left] & 0xff]++;
                                            }
                                            break;
                                        }
                                        case 2: {
                                            for (int j = 1; j <= stats.a.bytesPerRow; j++) {
                                                stats.f[curRow[j] - prevRow[j] & 0xff]++;
                                            }
                                            break;
                                        }
                                        case 3: {
                                            int bytesPerPixel = stats.a.bytesPixel;
                                            for (int j = 1; j <= bytesPerPixel; j++) {
                                                stats.f[(curRow[j] & 0xff) - (prevRow[j] & 0xff) / 2 & 0xff]++;
                                            }
                                            for (int j = bytesPerPixel + 1, left = 1; j <= bytesPerRow; j++, left++) {
                                                stats.f[(curRow[j] & 0xff) - ((prevRow[j] & 0xff) + (curRow[left] & 0xff)) / 2
                                                        & 0xff]++;
                                            }
                                            break;
                                        }
                                        case 4: {
                                            for (int j = 1; j <= stats.a.bytesPixel; j++) {
                                                stats.f[PngHelperInternal.filterRowPaeth(curRow[j], 0, prevRow[j] & 0xff, 0)]++;
                                            }
                                            for (int j = stats.a.bytesPixel + 1, left = 1; j <= bytesPerRow; j++, left++) {
                                                stats.f[PngHelperInternal.filterRowPaeth(curRow[j], curRow[left] & 0xff, prevRow[j] & 0xff,
                                                        prevRow[left] & 0xff)]++;
                                            }
                                            break;
                                        }
                                        default:
                                            throw new PngjExceptionInternal("Bad filter:" + candidate);
                                    }
                                    // Other filters score the mean absolute value of the filtered
                                    // bytes read as signed: values 1 to 127 count as themselves,
                                    // and 128 to 255 count as 128 down to 1. Example: 0xFF counts
                                    // 1 and 0x80 counts 128.
                                    if (candidate != FilterType.FILTER_NONE) {
                                        double[] sums = stats.c;
                                        int candidateValue = candidate.val;
                                        int sum = 0;
                                        int weight = 128;
                                        for (int j = 1; j < 128; j++) {
                                            sum += stats.f[j] * j;
                                        }
                                        for (int j = 128; weight > 0; weight--, j++) {
                                            sum += stats.f[j] * weight;
                                        }
                                        double total = sum;
                                        double rowBytes = stats.a.bytesPerRow;
                                        sums[candidateValue] = total / rowBytes;
                                    } else {
                                        // NONE is scored by an entropy estimate from the
                                        // histogram, sum of count * ln(count / n), scaled by 1/n
                                        // and the class constant. A negative result leaves 0.
                                        double[] entropies = stats.d;
                                        int candidateValue = candidate.val;
                                        double rowBytes = stats.a.bytesPerRow;
                                        double inverse = 1.0 / rowBytes;
                                        double log = Math.log(inverse);
                                        double accumulated = 0.0;
                                        for (int count : stats.f) {
                                            if (count > 0) {
                                                double countValue = count;
                                                double term = Math.log(countValue) + log;
                                                accumulated = term * countValue + accumulated;
                                            }
                                        }
                                        double value = inverse * c.a.a.a.g.b_2.k * accumulated;
                                        if (!(value < 0.0)) {
                                            entropy = value;
                                        }
                                        entropies[candidateValue] = entropy;
                                    }
                                }
                                // A filter's sum score is used when one is present; otherwise its
                                // entropy is mapped to 0.5 * (2^d - 1), so an entropy of 3 gives
                                // 3.5. Filters with neither score are skipped, and each score is
                                // multiplied by its weight.
                                c.a.a.a.g.b_2 stats = filterWriter.o;
                                double bestScore = Double.MAX_VALUE;
                                int bestFilter = 0;
                                for (int j = 0; j < 5; j++) {
                                    double score;
                                    if (!Double.isNaN(stats.c[j])) {
                                        score = stats.c[j];
                                    } else {
                                        if (Double.isNaN(stats.d[j])) {
                                            continue;
                                        }
                                        score = 0.5 * (Math.pow(2.0, stats.d[j]) - 1.0);
                                    }
                                    double weighted = score * stats.i[j];
                                    double[] history = stats.e;
                                    // Each score is blended 30/70 with that filter's running
                                    // history before comparing. The pick therefore follows a trend
                                    // over rows rather than a single row. The history starts at
                                    // 1.0.
                                    double smoothed = weighted * 0.30000000000000004 + history[j] * 0.7;
                                    history[j] = smoothed;
                                    if (smoothed < bestScore) {
                                        bestFilter = j;
                                        bestScore = smoothed;
                                    }
                                }
                                // g records the choice, and p carries it into the filtering step
                                // for this row.
                                stats.g = bestFilter;
                                filterWriter.p = FilterType.getByVal(bestFilter);
                                // next row at which the filter is chosen again
                                int currentRow = filterWriter.k;
                                // Example: k = 20, r = 10, s = 0.5 and q = 8 give a distance of
                                // 10, a skip of 5 and t = 26, so rows 21 to 25 reuse this filter.
                                // When k is 0 no rows are skipped.
                                int skipFrom = filterWriter.r;
                                int skip;
                                if (currentRow >= skipFrom) {
                                    double distance = currentRow - skipFrom;
                                    skip = (int) Math.round(distance * filterWriter.s);
                                } else {
                                    skip = 0;
                                }
                                int maxSkip = filterWriter.q;
                                if (skip > maxSkip) {
                                    skip = maxSkip;
                                }
                                int nextRow = filterWriter.k;
                                if (nextRow == 0) {
                                    skip = 0;
                                }
                                nextRow++;
                                filterWriter.t = nextRow + skip;
                            }
                        }
                    }
                    // When k is 0 only NONE or SUB is kept, and any other choice becomes SUB, so
                    // no filter that reads the row above is applied there.
                    if (filterWriter.k == 0) {
                        FilterType chosen = filterWriter.p;
                        if (chosen != FilterType.FILTER_NONE) {
                            FilterType subFilter = FilterType.FILTER_SUB;
                            if (chosen != subFilter) {
                                filterWriter.p = subFilter;
                            }
                        }
                    }

                    // apply the filter and write the row
                    FilterType filter = filterWriter.p;
                    byte[] prevRow = filterWriter.m;
                    // NONE writes the row buffer itself, and its first byte is overwritten with
                    // the filter's value. Every other filter writes into the separate buffer n.
                    byte[] filtered = filterWriter.n;
                    if (filter == FilterType.FILTER_NONE) {
                        filtered = dst;
                    }
                    filtered[0] = (byte) filter.val;
                    // The same formulas as in the scoring histogram, now storing the filtered
                    // bytes. c_4 bounds the look-back and d the last byte index.
                    switch (filter.ordinal()) {
                        case 0:
                            break;
                        case 1: {
                            int bytesPerPixel = filterWriter.c_4;
                            for (int j = 1; j <= bytesPerPixel; j++) {
                                filtered[j] = dst[j];
                            }
                            for (int j = bytesPerPixel + 1, left = 1; j <= filterWriter.d; j++, left++) {
                                filtered[j] = (byte) (dst[j] - dst[left]);
                            }
                            break;
                        }
                        case 2: {
                            for (int j = 1; j <= filterWriter.d; j++) {
                                filtered[j] = (byte) (dst[j] - prevRow[j]);
                            }
                            break;
                        }
                        case 3: {
                            int bytesPerPixel = filterWriter.c_4;
                            for (int j = 1; j <= bytesPerPixel; j++) {
                                filtered[j] = (byte) (dst[j] - (prevRow[j] & 0xff) / 2);
                            }
                            for (int j = bytesPerPixel + 1, left = 1; j <= filterWriter.d; j++, left++) {
                                filtered[j] = (byte) (dst[j] - ((prevRow[j] & 0xff) + (dst[left] & 0xff)) / 2);
                            }
                            break;
                        }
                        case 4: {
                            int bytesPerPixel = filterWriter.c_4;
                            for (int j = 1; j <= bytesPerPixel; j++) {
                                filtered[j] = (byte) PngHelperInternal.filterRowPaeth(dst[j], 0, prevRow[j] & 0xff, 0);
                            }
                            for (int j = bytesPerPixel + 1, left = 1; j <= filterWriter.d; j++, left++) {
                                filtered[j] = (byte) PngHelperInternal.filterRowPaeth(dst[j], dst[left] & 0xff, prevRow[j] & 0xff,
                                        prevRow[left] & 0xff);
                            }
                            break;
                        }
                        default:
                            throw new PngjOutputException("Filter type not recognized: " + filter);
                    }
                    // The whole buffer, filter byte included, goes to the stream. The filter's use
                    // count is then incremented, and the swap turns this row into the previous row
                    // for the next one.
                    filterWriter.e_3.write(filtered, 0, filtered.length);
                    filterWriter.i[filtered[0]]++;
                    byte[] swap = filterWriter.l;
                    filterWriter.l = filterWriter.m;
                    filterWriter.m = swap;
                }

                // The remainder band counts as a band of its own. Example: with 7 entries, the
                // first band reports 14 and the last reports 100.
                publishProgress((int) ((float) (i + 1) / dividedBandHeights.length * 100f));
            }

            // This check passes only if the band heights add up to the image height given to imi.
            // getScaledHeight returns the same value each time, and the bands split
            // exactly that total, so every row is sent once.
            if (pngWriter.b != pngWriter.a.rows - 1) {
                throw new PngjOutputException("all rows have not been written");
            }
            // The writer is finished before the output stream is flushed and closed.
            // pngWriter.a() runs in finally even when finishing fails.
            try {
                // The flushes and closing calls are wrapped so that an IOException surfaces as a
                // PngjOutputException.
                pngWriter.f.flush();
                pngWriter.d();
                pngWriter.b();
            } catch (IOException e) {
                throw new PngjOutputException(e);
            } finally {
                pngWriter.a();
            }

            try {
                // The destination stream is flushed and closed only after the PNG writer has
                // finished. A failure here makes the task return false.
                os.flush();
                os.close();
            } catch (IOException ec) {
                ec.printStackTrace();
                return false;
            }

            if (requiresStoragePermission) {
                // Only the pre-Q branch creates a plain file, so file is set whenever this runs,
                // and the scan lets the system media index pick it up.
                MediaScannerConnection.scanFile(
                        context,
                        new String[]{file.getPath()},
                        null,
                        null
                );
            }

            return true;
        }

        @Override
        protected void onPreExecute() {
            // Hidden for the duration of the export; onPostExecute shows it again whatever the
            // result.
            view.findViewById(R.id.dx).setVisibility(View.INVISIBLE);
            progressDialog = new ProgressDialogFragment();
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), ProgressDialogFragment.TAG);
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is the percentage from doInBackground, from 0 to 100.
            progressDialog.progressBar.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean saved) {

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // Restores the view hidden in onPreExecute, after the dialog has closed.
            view.findViewById(R.id.dx).setVisibility(View.VISIBLE);

            // The background controller the exporter was made with.
            BackgroundController backgroundController = CollageExporter.this.controller;
            if (backgroundController.active) {
                backgroundController.apply(1);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(CollageExporter.this.context);
            // The result picks between the success and failure message. The single button's
            // listener is built from the enclosing exporter, and the dialog uses the exporter's
            // context rather than the task's.
            builder.setMessage(saved ? R.string.bq : R.string.i3);
            builder.setNegativeButton(R.string.g3, new DismissClickListener(CollageExporter.this));
            builder.create().show();
        }
    }
}
