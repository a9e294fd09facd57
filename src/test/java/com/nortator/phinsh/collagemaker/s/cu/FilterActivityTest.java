/*
 * Follows a custom collage shape from the editor's add sheet, through the gallery picker or the
 * camera, into the filter screen and back. The camera path is taken three times: after a denied
 * permission (toast, no camera), after a grant given in onRequestPermissionsResult, and with the
 * grant already held. The shot written to the camera's output Uri is a known 200 by 150 picture.
 * The preview's filtered colours are read back through getBitmapWithFilterApplied at fixed points
 * after each control. The saved result then goes back to the editor, whose collage source must
 * change to the cropped shape.
 */
package com.nortator.phinsh.collagemaker.s.cu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortator.phinsh.collagemaker.testing.Editors.tap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.testing.Editors;
import com.nortator.phinsh.collagemaker.testing.TestMedia;
import com.nortator.phinsh.collagemaker.view.EditorActivity;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;

import app.sheet.PickerSheet;
import app.text.StringDecoder;
import billing.state.BillingFlags;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

/** A custom shape from a gallery photo or a camera shot, through the filter screen, back to the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterActivityTest {

    /** Where the shot's dark rectangle and its lighter grey rectangle are once the screen shows it 400 px wide. */
    private static final int DARK_X = 100;
    /**
     * Showing the shot 400 px wide doubles every coordinate: the dark rectangle's x from 20 to 80
     * becomes 40 to 160 and holds DARK_X, the grey one's 120 to 180 becomes 240 to 360 and holds
     * GREY_X, and MIDDLE_Y is half the scaled height of 300, inside both rectangles' 40 to 260.
     */
    private static final int GREY_X = 300;
    private static final int MIDDLE_Y = 150;

    @After
    public void unpaid() {
        // The test turns premium on; clearing it here keeps the static flag from reaching later
        // tests.
        BillingFlags.premiumActive = false;
    }

    @Test
    public void aGalleryPhotoOrACameraShotIsFilteredAndBecomesTheCollageShape() throws Exception {
        BillingFlags.premiumActive = true;
        EditorActivity editor = Editors.open(Color.RED).get();
        // A 160 by 120 black picture in the media store, which the gallery pick below must hand on
        // to the filter screen.
        Uri photo = TestMedia.add(editor, 160, 120, Color.BLACK).a();
        // Granted before the gallery entry is tapped, so the editor opens the picker without
        // asking.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        pick(editor, R.id.ga);
        ShadowActivity.IntentForResult toPicker = shadowOf(editor).getNextStartedActivityForResult();
        // Gallery picks come back under request code 2; the photo then goes to the filter screen
        // under code 5, checked in toFilter.
        assertEquals(2, toPicker.requestCode);
        // The picker is built from the recorded intent and position 1 of its grid is clicked; the
        // photo added above is what must reach the filter screen.
        ImagePickerActivity gallery = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().get();
        ((GridView) gallery.findViewById(R.id.imagepicker_grid)).performItemClick(null, 1, 2);
        shadowOf(editor).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        assertEquals(photo, toFilter(editor).getData());

        // Registers an app for the decoded camera action and switches on the decoded system
        // feature before the camera entry is tapped.
        String camera = StringDecoder.decode(4115180773929161282L);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera";
        shadowOf(editor.getPackageManager()).addResolveInfoForIntent(new Intent(camera), cameraApp);
        shadowOf(editor.getPackageManager()).setSystemFeature(StringDecoder.decode(4115178231308522050L), true);
        pick(editor, R.id.d1);
        // Without the permission, the tap records a start for result under code 6 along with the
        // permission request.
        assertEquals(6, shadowOf(editor).getNextStartedActivityForResult().requestCode);
        String[] permission = shadowOf(editor).getLastRequestedPermission().requestedPermissions;
        // A denial shows the toast R.string.gl and starts no camera; a grant through the same
        // callback starts it under code 3.
        editor.onRequestPermissionsResult(6, permission, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(editor.getString(R.string.gl), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        editor.onRequestPermissionsResult(6, permission, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(3, shadowOf(editor).getNextStartedActivityForResult().requestCode);
        // Once the permission it asked for is granted, the camera opens at once.
        shadowOf(editor.getApplication()).grantPermissions(permission);
        pick(editor, R.id.d1);
        ShadowActivity.IntentForResult toCamera = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(3, toCamera.requestCode);
        // The editor passes an output Uri in a decoded extra; no camera app runs, so the test
        // writes the PNG there itself.
        Uri shot = toCamera.intent.getParcelableExtra(StringDecoder.decode(4115180907073147458L));
        try (OutputStream out = editor.getContentResolver().openOutputStream(shot)) {
            shot().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera app answers with an empty Intent.
        shadowOf(editor).receiveResult(toCamera.intent, Activity.RESULT_OK, new Intent());
        // The reply is empty, so the Uri the filter screen gets must be the one the editor chose.
        Intent toFilter = toFilter(editor);
        assertEquals(shot, toFilter.getData());

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, toFilter).setup().get();
        assertEquals(filter.getString(R.string.ie), ((Toolbar) filter.findViewById(R.id.pj)).getTitle());
        GPUImageView preview = filter.findViewById(R.id.mr);
        // The dark grey 0x33 (luminance 0.2) reads black and the lighter 0x99 (luminance 0.6)
        // reads white; a grey's luminance equals its channel value because the weights add up to
        // 1.
        assertEquals(Color.BLACK, shown(filter, DARK_X));
        assertEquals(Color.WHITE, shown(filter, GREY_X));
        // Moving R.id.pd to three quarters of its width turns the 0.6 grey black too; moving
        // R.id.c3 to the middle turns it white again.
        seek(filter.findViewById(R.id.pd), 0.75f);
        assertEquals(Color.BLACK, shown(filter, GREY_X));
        seek(filter.findViewById(R.id.c3), 0.5f);
        assertEquals(Color.WHITE, shown(filter, GREY_X));
        // While the finger is down the preview holds the plain GPUImageFilter, so the grey comes
        // back unchanged as 0xFF999999; lifting restores the filtered white.
        touch(preview, MotionEvent.ACTION_DOWN);
        assertSame(GPUImageFilter.class, preview.getFilter().getClass());
        assertEquals(0xFF999999, shown(filter, GREY_X));
        touch(preview, MotionEvent.ACTION_UP);
        assertEquals(Color.WHITE, shown(filter, GREY_X));
        // After R.id.jl the preview holds a filter group whose last filter is the grayscale one.
        filter.findViewById(R.id.jl).performClick();
        GPUImageFilterGroup group = (GPUImageFilterGroup) preview.getFilter();
        assertTrue(group.getFilters().get(group.getFilters().size() - 1) instanceof GPUImageGrayscaleFilter);

        // performClick must return true, meaning R.id.fc has a click listener; the screen finishes
        // some time later, so the test waits for isFinishing.
        assertTrue(filter.findViewById(R.id.fc).performClick());
        Editors.waitFor(filter::isFinishing);
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Bitmap saved;
        // The result names a file in the app's private files under a decoded extra key; the saved
        // picture keeps the 400 px scale, so the same points read black and white.
        try (InputStream in = filter.openFileInput(result.getStringExtra(StringDecoder.decode(4115187950819512898L)))) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(Color.BLACK, saved.getPixel(DARK_X, MIDDLE_Y));
        assertEquals(Color.WHITE, saved.getPixel(GREY_X, MIDDLE_Y));

        // The drawable before the result arrives, so the wait below ends only once the editor has
        // replaced it.
        Drawable before = Editors.collage(editor);
        shadowOf(editor).receiveResult(toFilter, Activity.RESULT_OK, result);
        Editors.waitFor(() -> Editors.collage(editor) != before);
        // Cropped to the dark rectangle alone, which is taller than wide, and 400 px wide.
        assertEquals(400, editor.collageController.state.source.width);
        assertTrue(editor.collageController.state.source.height > 600);
        Editors.closeWithUpArrow(editor, toFilter, Robolectric.buildActivity(FilterActivity.class, toFilter).setup().get());
    }

    /** A 200 x 150 shot on white: a dark grey rectangle on the left, a lighter grey one on the right. */
    private static Bitmap shot() {
        // The two rectangles share the band from y 20 to 130 and are separated by white between x
        // 80 and 120.
        Bitmap shot = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(0xFF333333);
        canvas.drawRect(20, 20, 80, 130, paint);
        paint.setColor(0xFF999999);
        canvas.drawRect(120, 20, 180, 130, paint);
        return shot;
    }

    /** The preview's colour at (x, MIDDLE_Y): its picture through the filter it shows now. */
    private static int shown(FilterActivity filter, int x) {
        GPUImageView preview = filter.findViewById(R.id.mr);
        // Filters filter.sourceBitmap afresh with whatever filter the preview holds at that
        // moment, so a check made after a control sees that control's effect.
        return preview.getGPUImage().getBitmapWithFilterApplied(filter.sourceBitmap).getPixel(x, MIDDLE_Y);
    }

    /** Opens the editor's add sheet, its custom-shape row, and the given entry (gallery or camera). */
    private static void pick(EditorActivity editor, int entry) {
        tap(editor.findViewById(R.id.b1));
        PickerSheet sheet = null;
        // If several PickerSheet fragments exist the last one is used; if there is none, sheet
        // stays null and requireView below throws.
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PickerSheet) {
                sheet = (PickerSheet) fragment;
            }
        }
        // R.id.et is the custom-shape row; entry is R.id.ga for the gallery or R.id.d1 for the
        // camera.
        tap(sheet.requireView().findViewById(R.id.et));
        tap(sheet.requireView().findViewById(entry));
    }

    private static Intent toFilter(EditorActivity editor) {
        ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
        // Both routes into the filter screen, gallery and camera, must use request code 5.
        assertEquals(5, next.requestCode);
        assertEquals(FilterActivity.class.getName(), next.intent.getComponent().getClassName());
        return next.intent;
    }

    /** Touches a bar at a share of its width, about that share of its range. */
    private static void seek(View bar, float share) {
        int before = ((IndicatorSeekBar) bar).getProgress();
        // x is measured inside the padding: for a 500 px bar with 50 px padding on each side,
        // share 0.75 gives 50 + 0.75 * 400 = 350.
        float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        touch(bar, MotionEvent.ACTION_DOWN, x);
        touch(bar, MotionEvent.ACTION_UP, x);
        // A touch that leaves the progress where it was fails the test, so a share at the current
        // position cannot be used.
        assertTrue(before != ((IndicatorSeekBar) bar).getProgress());
    }

    private static void touch(View view, int action) {
        touch(view, action, view.getWidth() / 2f);
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down and up carry the same time, at half the view's height; the event is recycled after
        // dispatch, and idling the looper runs whatever the view posted in response.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }
}
