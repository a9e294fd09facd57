/*
 * Robolectric tests that drive the collage editor through its photo tools and check the results in
 * the editor's state and in the rendered collage's pixels. The local open helper saves photos
 * whose left and right halves have different colours, so the colour read at a fraction of a cell
 * shows which half of which photo that cell draws. select maps a cell's bounds through the collage
 * view's image matrix and sends a tap at its centre. Results from the crop, picker and arrange
 * screens are handed back with receiveResult, and Editors.waitFor polls until rendering catches
 * up. Most tests tap fe before selecting a cell.
 */
package com.nortator.phinsh.collagemaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortator.phinsh.collagemaker.testing.Editors.tap;
import static com.nortator.phinsh.collagemaker.testing.Editors.shown;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.photos.crop.SelectedPhotosActivity;
import com.nortator.phinsh.collagemaker.testing.Editors;
import com.nortator.phinsh.collagemaker.testing.TestMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.cache.ImageItem2;
import app.cache.PhotoRegion;
import app.cache.PhotoSelectView;
import app.cache.PointList;
import app.sheet.ActionSheet;
import app.sheet.items.ItemAdapter;
import e.g.a.f.c_2;

import java.util.ArrayList;
import java.util.List;

/** Editing the collage's photos: select a cell, rotate, swap, crop, remove, change and arrange. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPhotosTest {

    /**
     * After fe is tapped, fh shows and lm stays disabled; lm is enabled only while a tap has
     * landed on a cell.
     */
    @Test
    public void aTapOnTheCollageSelectsTheCellUnderItAndWakesThePhotoButtons() throws Exception {
        // Editors.open with plain colours is used here, not the local open helper, and the test
        // reads photos.get(1), so it expects at least two photos.
        EditorActivity editor = Editors.open(Color.RED, Color.BLUE).get();
        tap(editor.findViewById(R.id.fe));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.fh).getVisibility());
        assertFalse(editor.findViewById(R.id.lm).isEnabled());

        ImageItem2 blue = editor.collageController.state.photos.get(1);
        // Picks the blue photo's third cell, so that photo must have at least three. The
        // assertions expect the tap to select photo index 1 and layer index 2.
        select(editor, blue.entries.get(2));
        assertEquals(1, editor.selectedPhotoIndex);
        assertEquals(2, editor.selectedLayerIndex);
        assertTrue(editor.findViewById(R.id.lm).isEnabled());
        assertEquals(1f, editor.findViewById(R.id.fg).getAlpha(), 0f);

        // A tap beside every cell puts the photo buttons to sleep again.
        select(editor, new RectF(0, 0, 2, 2));
        assertFalse(editor.findViewById(R.id.lm).isEnabled());
    }

    @Test
    public void rotateTurnsTheSelectedPhotoInItsCells() throws Exception {
        // The local helper pairs the colours, so this gives a single 240×120 photo, red on x 0–119
        // and blue on x 120–239.
        EditorActivity editor = open(Color.RED, Color.BLUE);
        ImageItem2 photo = editor.collageController.state.photos.get(0);
        PhotoRegion cell = largest(photo);
        tap(editor.findViewById(R.id.fe));
        select(editor, cell);
        // The bitmap is read once and polled below, so the test expects rotation to redraw into
        // this same bitmap. The remove test instead waits for a new drawable.
        Bitmap collage = ((BitmapDrawable) Editors.collage(editor)).getBitmap();
        // The top right of the cell shows the photo's right half, then its left half, turned.
        assertEquals(Color.BLUE, at(collage, cell, 0.75f, 0.25f));

        // One tap on lm is expected to set rotation to 90; the wait ends once the sampled pixel
        // turns from blue to red.
        tap(editor.findViewById(R.id.lm));
        Editors.waitFor(() -> at(collage, cell, 0.75f, 0.25f) == Color.RED);
        assertEquals(90f, photo.rotation, 0f);
    }

    @Test
    public void inSwapModeAGalleryThumbnailTakesTheSelectedCell() throws Exception {
        EditorActivity editor = Editors.open(Color.RED, Color.BLUE).get();
        ImageItem2 red = editor.collageController.state.photos.get(0);
        ImageItem2 blue = editor.collageController.state.photos.get(1);
        PhotoRegion cell = largest(red);
        // The red photo's cell count before the swap; a successful swap lowers it by exactly one.
        int redCells = count(red);
        tap(editor.findViewById(R.id.fe));
        select(editor, cell);
        // After o6, o7 shows and lm is disabled; the test name calls this swap mode.
        tap(editor.findViewById(R.id.o6));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.o7).getVisibility());
        assertFalse(editor.findViewById(R.id.lm).isEnabled());

        // de shows df, and dg is the gallery of thumbnails, one per photo.
        tap(editor.findViewById(R.id.de));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.df).getVisibility());
        RecyclerView gallery = editor.findViewById(R.id.dg);
        // Runs queued main-thread work so the gallery's items and view holders exist before the
        // count and the positions are read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, gallery.getAdapter().getItemCount());
        // The cell's own photo keeps it, and swap mode stays on.
        tap(gallery.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.o7).getVisibility());
        // Position 1 is the blue photo. Tapping it moves the selected cell to blue and turns o7
        // off.
        tap(gallery.findViewHolderForAdapterPosition(1).itemView);
        Bitmap collage = ((BitmapDrawable) Editors.collage(editor)).getBitmap();
        Editors.waitFor(() -> at(collage, cell, 0.5f, 0.5f) == Color.BLUE);
        assertEquals(redCells - 1, count(red));
        // The moved cell keeps its layer index and point, now in the blue photo's layer of that
        // index.
        assertTrue(blue.layers[cell.layer].points.contains(cell.point));
        assertEquals(View.GONE, editor.findViewById(R.id.o7).getVisibility());
        // Out of swap mode a thumbnail moves nothing.
        tap(gallery.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(redCells - 1, count(red));
    }

    @Test
    public void cropShowsTheCroppedRegionInTheSelectedPhotosCells() throws Exception {
        EditorActivity editor = open(Color.RED, Color.BLUE);
        ImageItem2 photo = editor.collageController.state.photos.get(0);
        PhotoRegion cell = largest(photo);
        tap(editor.findViewById(R.id.fe));
        select(editor, cell);
        Bitmap collage = ((BitmapDrawable) Editors.collage(editor)).getBitmap();
        // Before the crop, three quarters across the cell is in the photo's blue right half.
        assertEquals(Color.BLUE, at(collage, cell, 0.75f, 0.5f));

        // eo starts the crop screen; cropTheLeftHalf checks that the request code is
        // UCrop.REQUEST_CROP.
        tap(editor.findViewById(R.id.eo));
        cropTheLeftHalf(editor);
        // The crop keeps only the red left square, so the same point of the cell turns red.
        Editors.waitFor(() -> at(collage, cell, 0.75f, 0.5f) == Color.RED);
        assertTrue(photo.transformed);
        assertFalse(editor.findViewById(R.id.lm).isEnabled());
        // TestMedia.stillOpen() must be zero once the crop has finished.
        assertEquals(0, TestMedia.stillOpen());
    }

    @Test
    public void aCropOfAPhotoWhoseFileIsGoneKeepsItsEarlierPicture() throws Exception {
        EditorActivity editor = open(Color.RED, Color.BLUE);
        ImageItem2 photo = editor.collageController.state.photos.get(0);
        PhotoRegion cell = largest(photo);
        tap(editor.findViewById(R.id.fe));
        select(editor, cell);
        tap(editor.findViewById(R.id.eo));
        // The crop request is taken before the photo's file is deleted, so its result can still be
        // delivered afterwards.
        ShadowActivity.IntentForResult toCrop = shadowOf(editor).getNextStartedActivityForResult();
        assertTrue(TestMedia.file(photo.a()).delete());
        Bitmap collage = ((BitmapDrawable) Editors.collage(editor)).getBitmap();
        // Clearing the shown bitmap means any blue pixel found later proves the cells were drawn
        // again.
        collage.eraseColor(Color.TRANSPARENT);

        // This result carries only the width and height extras and no output picture.
        Intent leftHalf = new Intent().putExtra("com.yalantis.ucrop.ImageWidth", 120).putExtra("com.yalantis.ucrop.ImageHeight", 120);
        shadowOf(editor).receiveResult(toCrop.intent, Activity.RESULT_OK, leftHalf);
        // The photo's cells are drawn again, from the picture the collage already had.
        Editors.waitFor(() -> at(collage, cell, 0.75f, 0.5f) == Color.BLUE);
    }

    @Test
    public void removeEmptiesTheSelectedCell() throws Exception {
        EditorActivity editor = Editors.open(Color.RED, Color.BLUE).get();
        ImageItem2 red = editor.collageController.state.photos.get(0);
        PhotoRegion cell = largest(red);
        int redCells = count(red);
        tap(editor.findViewById(R.id.fe));
        select(editor, cell);

        Drawable before = Editors.collage(editor);
        tap(editor.findViewById(R.id.lg));
        // Remove is expected to replace the collage drawable, so the wait compares references
        // rather than pixels.
        Editors.waitFor(() -> Editors.collage(editor) != before);
        assertEquals(redCells - 1, count(red));
        // The removed cell's centre is transparent in the new bitmap, because no photo fills it
        // any more.
        assertEquals(Color.TRANSPARENT, at(((BitmapDrawable) Editors.collage(editor)).getBitmap(), cell, 0.5f, 0.5f));
        assertFalse(editor.findViewById(R.id.lm).isEnabled());
    }

    @Test
    public void changePhotosOpensThePickerWithThePhotosTickedAndRebuildsWithTheNewList() throws Exception {
        EditorActivity editor = Editors.open(Color.RED, Color.BLUE).get();
        ImageItem2 blue = editor.collageController.state.photos.get(1);
        // A third image, 160×120 and all green, is added to the media so that the picker lists it
        // unticked.
        c_2 green = TestMedia.add(editor, 160, 120, Color.GREEN);
        tap(editor.findViewById(R.id.ff));
        // ff shows an ActionSheet; dh in its view starts the picker for a result.
        tap(shown(editor, ActionSheet.class).requireView().findViewById(R.id.dh));
        Intent toPicker = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The permission is granted before the picker is built, so it can list the media.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker).setup().get();
        GridView grid = picker.findViewById(R.id.imagepicker_grid);
        // The first two grid items are the collage's current photos and come ticked; the third,
        // the green image, does not.
        assertTrue(((CheckBox) grid.getChildAt(0).findViewById(R.id.imagepicker_tick)).isChecked());
        assertTrue(((CheckBox) grid.getChildAt(1).findViewById(R.id.imagepicker_tick)).isChecked());
        assertFalse(((CheckBox) grid.getChildAt(2).findViewById(R.id.imagepicker_tick)).isChecked());

        // The red photo is unticked and the green one ticked.
        grid.performItemClick(null, 0, 1);
        // performItemClick takes the adapter position and then an id, here position 2 with id 3.
        grid.performItemClick(null, 2, 3);
        tap(picker.findViewById(R.id.imagepicker_done));
        Drawable before = Editors.collage(editor);
        // The picker's own result intent is passed back to the editor with the same request
        // intent.
        shadowOf(editor).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Editors.waitFor(() -> Editors.collage(editor) != before);
        ArrayList<ImageItem2> photos = editor.collageController.state.photos;
        assertEquals(2, photos.size());
        // The kept blue photo must stay the same object and move to index 0. The new photo is
        // matched by field d and must already have cells.
        assertSame(blue, photos.get(0));
        assertEquals(green.d, photos.get(1).d);
        assertFalse(photos.get(1).entries.isEmpty());
    }

    @Test
    public void arrangeCropsAPhotoOfTheListAndTheCollageIsRebuiltWithIt() throws Exception {
        // Four colours make two photos: red|blue and an all-green one.
        EditorActivity editor = open(Color.RED, Color.BLUE, Color.GREEN, Color.GREEN);
        tap(editor.findViewById(R.id.ff));
        tap(shown(editor, ActionSheet.class).requireView().findViewById(R.id.ep));
        ShadowActivity.IntentForResult toArrange = shadowOf(editor).getNextStartedActivityForResult();
        // The intent goes through a parcel, as it would between activities on a device.
        SelectedPhotosActivity arrange =
                Robolectric.buildActivity(SelectedPhotosActivity.class, parcelled(toArrange.intent)).setup().get();
        RecyclerView grid = arrange.findViewById(R.id.kb);
        // Lets the grid lay out before its two items and their view holders are read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, grid.getAdapter().getItemCount());

        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        // Item 0 opens the crop screen from the arrange activity, so the crop result goes back to
        // arrange, not to the editor.
        cropTheLeftHalf(arrange);
        assertTrue(arrange.selectedItems.get(0).transformed);
        // The grid shows the cropped square, the photo's red half.
        Editors.waitFor(() -> thumbnail(grid, 0) != null && thumbnail(grid, 0).getPixel(
                thumbnail(grid, 0).getWidth() * 3 / 4, thumbnail(grid, 0).getHeight() / 2) == Color.RED);

        // The third child of the grid's parent finishes the arrange screen; the test expects
        // isFinishing() right after the tap.
        tap(((ViewGroup) grid.getParent()).getChildAt(2));
        assertTrue(arrange.isFinishing());
        Drawable before = Editors.collage(editor);
        // The result is parcelled too, so the cropped photo list must survive parcelling to reach
        // the editor.
        shadowOf(editor).receiveResult(toArrange.intent, Activity.RESULT_OK, parcelled(shadowOf(arrange).getResultIntent()));
        Editors.waitFor(() -> Editors.collage(editor) != before);
        ImageItem2 cropped = editor.collageController.state.photos.get(0);
        assertTrue(cropped.transformed);
        Bitmap collage = ((BitmapDrawable) Editors.collage(editor)).getBitmap();
        // The rebuilt collage must draw the cropped, all-red square, so the right part of a cell
        // that was blue is now red.
        assertEquals(Color.RED, at(collage, largest(cropped), 0.75f, 0.5f));
    }

    // Helpers: the editor with two-colour photos, taps on its views and on the collage, and cells.

    /** The editor with photos whose left half has the first colour and right half the second. */
    private static EditorActivity open(int... halves) throws Exception {
        // Needs an even number of colours. With an odd count, halves[i + 1] goes past the end of
        // the array on the last photo.
        Context context = RuntimeEnvironment.getApplication();
        TestMedia.install();
        List<c_2> images = new ArrayList<>();
        for (int i = 0; i < halves.length; i += 2) {
            // 240×120: the whole bitmap is filled with the right colour first, then the clip
            // limits the left colour to the square x 0–119.
            Bitmap bitmap = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(halves[i + 1]);
            Canvas canvas = new Canvas(bitmap);
            canvas.clipRect(0, 0, 120, 120);
            canvas.drawColor(halves[i]);
            // Each photo is saved through TestMedia, which install() set up above; the returned
            // items become the editor's photos in order.
            images.add(TestMedia.add(context, bitmap));
        }
        return Editors.open(images).get();
    }

    /** The intent as another activity gets it on a device, where the photos travel in a Parcel. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start so that createFromParcel reads what was just written; without it
        // the read starts at the end.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is recycled after the copy is built and never used again.
        parcel.recycle();
        return copy;
    }

    /**
     * Sums the points over all layers, so one cell that is moved or removed lowers it by one.
     */
    private static int count(ImageItem2 photo) {
        int count = 0;
        for (PointList layer : photo.layers) {
            count += layer.pointCount();
        }
        return count;
    }

    private static Bitmap thumbnail(RecyclerView grid, int position) {
        Drawable shown = ((ItemAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(position)).imageView.getDrawable();
        // Null while the view shows no BitmapDrawable, so callers poll and check for null before
        // reading pixels.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
    }

    private static PhotoRegion largest(ImageItem2 photo) {
        // Throws IndexOutOfBoundsException if the photo has no cells. On equal widths the earlier
        // cell is kept, since only a strictly wider one replaces it.
        PhotoRegion largest = photo.entries.get(0);
        for (PhotoRegion cell : photo.entries) {
            if (cell.bounds.width() > largest.bounds.width()) {
                largest = cell;
            }
        }
        return largest;
    }

    /** The collage's pixel at a fraction of a cell's width and height. */
    private static int at(Bitmap collage, PhotoRegion cell, float x, float y) {
        RectF b = cell.bounds;
        // Bounds are read as collage bitmap pixels, and the cast truncates. For bounds (0, 0, 200,
        // 100) with x 0.75 and y 0.25, the pixel is (150, 25).
        return collage.getPixel((int) (b.left + x * b.width()), (int) (b.top + y * b.height()));
    }

    /**
     * On the crop screen that the activity started, drags the square from the middle of the photo
     * onto its left half, and hands the crop back to the activity.
     */
    private static void cropTheLeftHalf(Activity activity) {
        // Takes the next activity the caller started for a result, so the crop must be the last
        // activity started.
        ShadowActivity.IntentForResult toCrop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, toCrop.requestCode);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, toCrop.intent).setup().get();
        View square = crop.findViewById(R.id.ucrop_view);
        long now = SystemClock.uptimeMillis();
        // DOWN lands at the view's centre; MOVE and UP shift it one full width left. With a width
        // of 1080, that is x 540, then −540 twice.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // All three events share one down time and event time, so the drag has no duration.
            MotionEvent event = MotionEvent.obtain(now, now, actions[i],
                    square.getWidth() / 2f - (i == 0 ? 0 : square.getWidth()), square.getHeight() / 2f, 0);
            square.dispatchTouchEvent(event);
            event.recycle();
        }
        tap(crop.findViewById(R.id.ucrop_done));
        // The crop screen's result is fed back under the original request intent, as the activity
        // would receive it.
        shadowOf(activity).receiveResult(toCrop.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
    }

    /** Taps the collage at the centre of a cell. */
    private static void select(EditorActivity editor, PhotoRegion cell) {
        RectF shown = new RectF();
        ((PhotoSelectView) editor.collageView.getMainView()).getImageMatrix().mapRect(shown, cell.bounds);
        select(editor, shown);
    }

    /** Taps the collage at the centre of a rectangle of its view. */
    private static void select(EditorActivity editor, RectF shown) {
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time, sent to collageView, make one tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, shown.centerX(), shown.centerY(), 0);
            editor.collageView.dispatchTouchEvent(event);
            event.recycle();
        }
        // The display draws the invalidated view on its next frame.
        View screen = editor.getWindow().getDecorView();
        // The bitmap is thrown away, since only the draw pass matters. It is sized to the decor
        // view, so a window with zero width or height would make createBitmap throw.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        // Runs the work posted by the tap and the draw, so the caller sees the selection already
        // applied.
        ShadowLooper.idleMainLooper();
    }
}
