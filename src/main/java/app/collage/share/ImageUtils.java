/*
 * Bitmap helpers: a brightness test, bordering, loading from a content URI, scaling to a width and
 * cropping to non-bright content, plus two AsyncTasks that write a bitmap out. ShareImageTask
 * compresses the bitmap into a cache subfolder, turns the file into a FileProvider URI and opens a
 * share chooser described by a ShareInfo payload. SaveImageTask writes a PNG into a Pictures
 * subfolder, through MediaStore on API 29 and above or as a direct file plus media scan below
 * that. It then shows a toast and notifies its DecodeHandler target. Both tasks do their I/O in
 * doInBackground and their UI work in the main-thread callbacks.
 */
package app.collage.share;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.nortator.phinsh.collagemaker.R;

import app.cache.BackgroundController;
import app.cache.DecodeHandler;
import app.text.StringDecoder;
import app.ui.util.AppUtils;
import app.ui.util.ToastTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {
    public static final int NONE = 0;

    static {
        StringDecoder.decode(4115188530640097858L);
    }

    /**
     * Compares the length of the pixel's RGB vector with that of a gray whose three channels equal
     * threshold. With threshold 200 the cutoff is sqrt(3)*200 ≈ 346.4, so white (≈441.7) counts as
     * bright. A 200,200,200 gray lands exactly on the cutoff and is not bright, because the test
     * is strict. Alpha is ignored.
     */
    public static boolean isBright(int pixel, int threshold) {
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        int blue = Color.blue(pixel);

        double brightness =
                Math.sqrt(red * red + green * green + blue * blue);

        double maxPosBrightness =
                Math.sqrt(3.0) * threshold;

        return brightness > maxPosBrightness;
    }

    /**
     * The result keeps the source's size: it is filled with borderColor and the source is shrunk
     * into the inner rectangle. A 100x80 source with borderSize 5 has its image scaled to 90x70
     * and drawn at (5,5). A non-positive borderSize returns src itself, not a copy. A border of
     * half the width or height or more leaves a bitmap of solid color.
     */
    public static Bitmap addBorder(Bitmap src, int borderSize, int borderColor) {
        if (borderSize <= 0) {
            return src;
        }

        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawColor(borderColor);

        int imageWidth = width - (2 * borderSize);
        int imageHeight = height - (2 * borderSize);
        if (imageWidth > 0 && imageHeight > 0) {
            Bitmap resized = Bitmap.createScaledBitmap(src, imageWidth, imageHeight, true);
            canvas.drawBitmap(resized, borderSize, borderSize, null);
        }

        return result;
    }

    /**
     * Decodes the stream behind uri using the given options. The result is null when the URI
     * cannot be opened or decoded, because any exception is printed and swallowed.
     */
    public static Bitmap loadBitmap(Context context, Uri uri, BitmapFactory.Options options) {
        Bitmap bitmap = null;

        try {
            InputStream input = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(input, null, options);
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }
    
    /**
     * payload must be a ShareInfo, because onPostExecute casts it to read the chooser's context,
     * subject and title.
     */
    public static class ShareImageTask extends AsyncTask<Void, Void, Uri> {
        public Context context;
        public Bitmap bitmap;
        public String cacheDir;
        public String fileName;
        public String authority;
        public Bitmap.CompressFormat format;
        public int quality;

        public Payload<Uri> payload;

        static {
            StringDecoder.decode(4115190270101852738L);
        }

        public ShareImageTask(Context context, Bitmap bitmap, String cacheDir, String fileName, String authority,
                          Bitmap.CompressFormat format, int quality, Payload<Uri> payload, ShareInfo shareInfo) {
            this.payload = payload;
            this.context = context;
            this.bitmap = bitmap;
            this.cacheDir = cacheDir;
            this.fileName = fileName;
            this.authority = authority;
            this.format = format;
            this.quality = quality;
        }

        @Override
        public void onPreExecute() {
            // context must be an AppCompatActivity.
            e.f.a.d.f_2.j((AppCompatActivity) context, R.string.gn);
            super.onPreExecute();
        }

        @Override
        public Uri doInBackground(Void... voids) {
            // The file goes in the cacheDir subfolder of the context's cache directory. authority
            // must name a FileProvider whose paths cover that folder, or getUriForFile throws
            // IllegalArgumentException; only IOException is mapped to a null result.
            File directory = new File(context.getCacheDir(), cacheDir);
            Uri uri;

            try {
                directory.mkdirs();
                File file = new File(directory, fileName);
                // An existing file with the same name is overwritten. Try-with-resources closes
                // the stream even if compress throws.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    bitmap.compress(format, quality, fos);
                    fos.flush();
                }
                uri = FileProvider.getUriForFile(context, authority, file);
            } catch (IOException _ignored) {
                uri = null;
            }

            return uri;
        }

        @Override
        public void onPostExecute(Uri uri) {
            e.f.a.d.e_2.g();
            // A null URI means the write failed: the user sees the R.string.i3 message and no
            // chooser opens.
            if (uri == null) {
                Toast.makeText(context, R.string.i3, Toast.LENGTH_SHORT).show();
                return;
            }
            ShareInfo shareInfo = (ShareInfo) payload;
            Context shareContext = shareInfo.context;
            Intent intent = new Intent(StringDecoder.decode(4115190295871656514L));
            intent.putExtra(StringDecoder.decode(4115190446195511874L), shareInfo.subject);
            intent.putExtra(StringDecoder.decode(4115188410381013570L), uri);
            // The read grant lets whichever app is picked in the chooser open the content URI
            // without any storage permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType(StringDecoder.decode(4115188427560882754L));
            shareContext.startActivity(Intent.createChooser(intent, shareInfo.chooserTitle));
        }
    }

    /**
     * Saves the bitmap as PNG in a subfolder of Pictures. context must be an Activity, and target
     * a DecodeHandler.
     */
    public static class SaveImageTask extends AsyncTask<Void, Void, Boolean> {

        public Context context;

        public final Bitmap bitmap;
        public final String fileName;
        public final Saveable target;

        public SaveImageTask(Context context, Bitmap bitmap, String fileName, Saveable target, ShareInfo info) {
            this.context = context;
            this.bitmap = bitmap;
            this.fileName = fileName;
            this.target = target;
        }

        @Override
        public void onPreExecute() {
            e.f.a.d.f_2.j((AppCompatActivity) context, R.string.i5);
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            // The stored name is fileName followed by decoded constant text around
            // AppUtils.getCurrentDateString(). The folder is one decoded subfolder name with the
            // platform separator in front of it.
            String fileName = this.fileName + StringDecoder.decode(4115189552842314306L) + AppUtils.getCurrentDateString() + StringDecoder.decode(4115189544252379714L);
            String folder = File.separator + StringDecoder.decode(4115189531367477826L);

            // API 29 and above write through MediaStore to a path relative to Pictures; older
            // releases write the file directly into the public Pictures directory.
            if (Build.VERSION.SDK_INT >= 29) {
                String storeFolder = Environment.DIRECTORY_PICTURES + folder;
                // The entry gets fileName, a second constant value and storeFolder, each under a
                // decoded key.
                ContentValues values = new ContentValues();

                values.put(StringDecoder.decode(4115189630151725634L), fileName);
                values.put(StringDecoder.decode(4115189707461136962L), StringDecoder.decode(4115189664511464002L));
                values.put(StringDecoder.decode(4115189759000744514L), storeFolder);

                ContentResolver resolver = context.getContentResolver();
                Uri uri = null;

                try {
                    uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    // A null from insert, a null from openOutputStream and a false from compress
                    // all become IOException, so a single catch handles every failure.
                    if (uri == null)
                        throw new IOException(StringDecoder.decode(4115189836310155842L));

                    try (OutputStream stream = resolver.openOutputStream(uri)) {
                        if (stream == null)
                            throw new IOException(StringDecoder.decode(4115189939389370946L));

                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream))
                            throw new IOException(StringDecoder.decode(4115190085418259010L));
                    }
                } catch (IOException e) {
                    // remove the half-written media entry
                    if (uri != null) {
                        resolver.delete(uri, null, null);
                    }
                    e.printStackTrace();
                    return false;
                }
            } else {

                String filePath = Environment.
                        getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + folder;

                File dir = new File(filePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File file = new File(dir, fileName);
                // An older file with the same name is deleted first, so the new image replaces it.
                if (file.exists()) {
                    file.delete();
                }

                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();

                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }

                // Scanning registers the new file with the media store so galleries list it. The
                // scan runs asynchronously and no completion callback is passed.
                MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
            }

            return true;
        }

        @Override
        public void onPostExecute(Boolean saved) {
            e.f.a.d.e_2.g();
            // saved chooses R.string.dq on success or R.string.i3, which is the same message
            // ShareImageTask shows on failure.
            String message = context.getResources().getString(saved ? R.string.dq : R.string.i3);

            ((Activity) context).runOnUiThread(new ToastTask(context, message, Toast.LENGTH_SHORT));
            // The handler's host supplies the context for the rating dialog and the
            // BackgroundController checked below.
            DecodeHandler holder = (DecodeHandler) target;
            if (saved) {
                AppUtils.showRatingDialog(holder.host.context, 3, true, holder.reviewListener);
            }
            BackgroundController controller = holder.host.controller;
            // Triggered only while the controller is active.
            if (controller.active) {
                controller.apply(1);
            }
        }
    }

    /**
     * Empty marker type: ShareImageTask accepts any Payload but casts it to ShareInfo, which
     * implements it.
     */
    public interface Payload<T> {
    }

    /**
     * Empty marker type for SaveImageTask's target, which is cast to DecodeHandler after saving.
     */
    public interface Saveable {
    }

    /**
     * Scales to the given width while keeping the aspect ratio and truncating the height. For
     * example, 300x100 scaled to width 200 gives a height of 100*200/300 = 66.67, cast to 66. If
     * src already has that width, it is returned itself.
     */
    public static Bitmap scaleToWidth(Bitmap src, int width) {
        if (src.getWidth() == width) {
            return src;
        }
        double ratio = src.getHeight() * width * 1.0 / src.getWidth();
        return Bitmap.createScaledBitmap(src, width, (int) ratio, true);
    }

    /**
     * Returns a sub-bitmap bounding the pixels that isBright rejects, found by four scans in turn.
     * These find the leftmost such column, then the topmost row from that column on, then the
     * rightmost column and bottom row within the box found so far. For a 5x4 image whose only
     * non-bright pixels are (1,1) and (3,2), the edges are x=1, y=1, right=3 and bottom=2, giving
     * a 3x2 crop at (1,1). An image that is bright everywhere yields the single pixel at (0,0).
     */
    public static Bitmap cropToContent(Bitmap sourceBitmap, int threshold) {
        final int width = sourceBitmap.getWidth();
        final int height = sourceBitmap.getHeight();
        // Copies all pixels once in row-major order, so pixel (i, j) is read at j * width + i;
        // this holds width*height ints in memory.
        final int[] pixels = new int[width * height];

        sourceBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // each edge is the first row/column holding a non-bright pixel, or 0 when none is found
        int x = 0;
        int y = 0;
        int right = NONE;
        int bottom = NONE;

        leftSide:
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if (!isBright(pixels[j * width + i], threshold)) {
                    x = i;
                    break leftSide;
                }
            }
        }

        topSide:
        for (int i = 0; i < sourceBitmap.getHeight(); i++) {
            // Starting at x skips the columns already known to be fully bright.
            for (int j = x; j < sourceBitmap.getWidth(); j++) {
                if (!isBright(pixels[i * width + j], threshold)) {
                    y = i;
                    break topSide;
                }
            }
        }

        rightSide:
        for (int i = sourceBitmap.getWidth() - 1; i >= x; i--) {
            for (int j = sourceBitmap.getHeight() - 1; j >= y; j--) {
                if (!isBright(pixels[j * width + i], threshold)) {
                    right = i;
                    break rightSide;
                }
            }
        }

        bottomSide:
        for (int i = sourceBitmap.getHeight() - 1; i >= y; i--) {
            for (int j = sourceBitmap.getWidth() - 1; j >= x; j--) {
                if (!isBright(pixels[i * width + j], threshold)) {
                    bottom = i;
                    break bottomSide;
                }
            }
        }

        int boxWidth = right - x + 1;
        int boxHeight = bottom - y + 1;

        // The floor of 1 keeps createBitmap from getting a zero or negative size, which it
        // rejects.
        Bitmap croppedSrc = Bitmap.createBitmap(sourceBitmap, x, y,
                boxWidth <= 0 ? 1 : boxWidth, boxHeight <= 0 ? 1 : boxHeight);

        return croppedSrc;
    }
}
