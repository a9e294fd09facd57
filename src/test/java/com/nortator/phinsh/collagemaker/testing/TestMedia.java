/*
 * Serves the device's picture library under MediaStore.AUTHORITY from a static list whose entries
 * point at PNG files in the app's cache folder. A test calls install first, which clears the list,
 * the opened descriptors and the full flag; add then writes pictures. The app reaches the pictures
 * through query, openFile and insert. An entry's id is always its list position plus one, and
 * nothing is ever removed, so the last segment of a content Uri maps straight back to its entry.
 * Every descriptor openFile hands out is kept, so stillOpen can count those not yet closed.
 */
package com.nortator.phinsh.collagemaker.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import e.g.a.f.c_2;

/**
 * The device's picture library for tests: a content provider under the "media" authority whose
 * images are files in the app's cache folder. Pictures can be added by a test or inserted and
 * written by the app.
 */
public class TestMedia extends ContentProvider {

    /**
     * Static so that the instance Robolectric creates and the static helpers share one library; it
     * lasts until the next install.
     */
    private static final List<c_2> IMAGES = new ArrayList<>();

    /**
     * Every descriptor handed out since install, whether open or closed, kept for stillOpen to
     * check.
     */
    private static final List<ParcelFileDescriptor> OPENED = new ArrayList<>();

    /** Whether the library is full: it then opens no picture for writing. */
    public static boolean full;

    /**
     * Installs the provider with no images. Glide and the FileProvider's cached folders outlive a
     * test, so they are reset too: they would otherwise give an earlier test's picture for the same
     * Uri, or the folders of an earlier test's files.
     */
    public static void install() throws ReflectiveOperationException {
        // Glide.tearDown drops Glide's instance and its caches, so the next use builds a fresh
        // one.
        Glide.tearDown();
        // sCache is FileProvider's private static map of path roots, reached by reflection so it
        // can be cleared.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        IMAGES.clear();
        OPENED.clear();
        full = false;
        // Registering after the reset means the provider serves an empty library from its first
        // query.
        Robolectric.setupContentProvider(TestMedia.class, MediaStore.AUTHORITY);
    }

    /** Adds a picture of one colour to the library. */
    public static c_2 add(Context context, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        return add(context, bitmap);
    }

    /** Adds a picture to the library. */
    public static c_2 add(Context context, Bitmap bitmap) throws IOException {
        // The name is numbered by the next id, so the first picture added after install is
        // photo1.png with id 1.
        File file = new File(context.getCacheDir(), "photo" + (IMAGES.size() + 1) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colours read back are exactly the ones drawn.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The id is taken before the add, so it equals the entry's new index plus one.
        c_2 image = new c_2(IMAGES.size() + 1, file.getName(), file.getPath());
        IMAGES.add(image);
        return image;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Projection, selection and order are ignored: every query returns all pictures in the
        // order they were added, with these three columns.
        MatrixCursor cursor = new MatrixCursor(new String[]{
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA});
        for (c_2 image : IMAGES) {
            // Each row takes the entry's b, c and d, in the columns' order.
            cursor.addRow(new Object[]{image.b, image.c, image.d});
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // When full is set, any mode containing w fails the way a full disk would, while reads
        // still succeed.
        if (full && mode.contains("w")) {
            throw new FileNotFoundException("No space left on device");
        }
        // The Uri's last segment is the id, so id 2 reads IMAGES.get(1); an id outside the list
        // throws IndexOutOfBoundsException and a non-numeric segment throws NumberFormatException.
        c_2 image = IMAGES.get((int) Long.parseLong(uri.getLastPathSegment()) - 1);
        ParcelFileDescriptor opened = ParcelFileDescriptor.open(new File(image.d), ParcelFileDescriptor.parseMode(mode));
        // Kept even after the caller closes it, so stillOpen can tell closed descriptors from
        // leaked ones.
        OPENED.add(opened);
        return opened;
    }

    /** How many of the pictures opened since install are still open. */
    public static int stillOpen() {
        int open = 0;
        for (ParcelFileDescriptor opened : OPENED) {
            // A descriptor whose file descriptor is no longer valid has been closed.
            open += opened.getFileDescriptor().valid() ? 1 : 0;
        }
        return open;
    }

    /** The file behind a picture's content Uri. */
    public static File file(Uri uri) {
        // Uses the same id-to-index mapping as openFile.
        return new File(IMAGES.get((int) Long.parseLong(uri.getLastPathSegment()) - 1).d);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        // Only the path is recorded and no file is created here; the file appears once the
        // returned Uri is opened in a write mode that creates it.
        File file = new File(getContext().getCacheDir(), "inserted" + (IMAGES.size() + 1) + "-" + name);
        IMAGES.add(new c_2(IMAGES.size() + 1, name, file.getPath()));
        // The new entry's id is the list size after the add, so openFile maps the returned Uri
        // back to this entry.
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(IMAGES.size()));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Nothing is ever removed, which keeps every id equal to its list position plus one.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
