/*
 * Drives the launcher screen under Robolectric from a cold start to the editor, and through the
 * storage-permission paths. Every test starts the activity with launch(), which resolves it from
 * the package's own launch intent, so the manifest's application class and launcher entry are
 * exercised too. Robolectric only records the activities the launcher starts. Each test therefore
 * takes the recorded intent from the shadow, builds the next activity from it by hand and hands
 * results back with receiveResult. Permission answers are given by calling
 * onRequestPermissionsResult directly, and the main looper is idled so that posted dialogs and
 * snackbars exist before they are checked.
 */
package com.nortator.phinsh.collagemaker.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.core.CollageApp;
import com.nortator.phinsh.collagemaker.testing.Editors;
import com.nortator.phinsh.collagemaker.testing.TestMedia;
import com.nortator.phinsh.collagemaker.view.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.cache.ImageItem2;
import billing.state.BillingFlags;
import app.text.StringDecoder;
import e.g.a.f.c_2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The picker test grants this together with READ_MEDIA_IMAGES, so there the button opens the
     * picker without any request.
     */
    private static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    /** The launcher as the system starts it: the manifest's application, then its launcher entry. */
    private static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, resume and visible, so the toolbar
        // menu and the button are in place when the test reads them.
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void launcherStartsThroughTheManifestsApplicationAndShowsItsButtonAndMenu() {
        MainActivity activity = launch();

        assertTrue(activity.getApplication() instanceof CollageApp);
        // A fresh launch must come up with neither premium nor ads on; a test that leaves either
        // static flag set would break this check for later tests in the same process.
        assertFalse(BillingFlags.premiumActive || BillingFlags.adsEnabled);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pick_photos_button).getVisibility());
        Toolbar toolbar = activity.findViewById(R.id.pj);
        assertNotNull(toolbar.getMenu().findItem(R.id.about_item));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedImagesReturnToTheLauncherAndOpenTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // TestMedia.install comes before any add; each add stores a 120 by 90 picture of one solid
        // colour and returns a c_2 whose a() is compared with the editor's photos below.
        TestMedia.install();
        List<c_2> library = new ArrayList<>();
        // Red, green and blue keep the three entries distinct; the assertions rely on grid
        // position i showing library entry i.
        for (int color : new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF}) {
            library.add(TestMedia.add(app, 120, 90, color));
        }
        shadowOf(app).grantPermissions(STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = launch();

        main.findViewById(R.id.pick_photos_button).performClick();
        // Only the start is recorded; the picker runs only because it is built from this intent on
        // the next lines.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        GridView grid = picker.findViewById(R.id.imagepicker_grid);
        // Position 2 (blue) is clicked before position 0 (red), so the checks on photos.get(0) and
        // photos.get(1) prove that selection order, not grid order, reaches the editor.
        grid.performItemClick(null, 2, 0);
        grid.performItemClick(null, 0, 0);
        picker.findViewById(R.id.imagepicker_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Returns the picker's result to the launcher under the same request intent; the launcher
        // must then start the editor.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), open.getComponent().getClassName());
        ArrayList<ImageItem2> photos =
                open.getParcelableArrayListExtra(StringDecoder.decode(4115179390949691970L));
        assertEquals(2, photos.size());
        assertEquals(library.get(2).a(), photos.get(0).a());
        assertEquals(library.get(0).a(), photos.get(1).a());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, open).setup().get();
        // Polls until Editors.collage returns a drawable, so the test ends only once the editor
        // has built a collage from the two photos.
        Editors.waitFor(() -> Editors.collage(editor) != null);
    }

    @Test
    public void storageIsAskedFirstARefusalShowsTheDialogAndAGrantOpensThePicker() {
        MainActivity main = launch();
        main.findViewById(R.id.pick_photos_button).performClick();
        // With nothing granted, the click must request storage first; Robolectric also records the
        // request as a started activity with the permissions action, which the next check
        // consumes.
        assertEquals(STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());

        // A denial under request code 102, the code the rationale test also expects, must show the
        // refusal dialog with R.string.dt.
        main.onRequestPermissionsResult(102, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertEquals(main.getString(R.string.dt), ((TextView) refused.findViewById(android.R.id.message)).getText());
        // The positive button leads to this app's details in system settings and leaves a snackbar
        // reading R.string.storage_refused.
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(main).getNextStartedActivity().getAction());
        TextView snack = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.storage_refused), snack.getText().toString());

        // A later grant under the same code goes straight to the picker, with no second click on
        // the button.
        main.onRequestPermissionsResult(102, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ImagePickerActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterARefusalTheRationaleAsksAgain() {
        MainActivity main = launch();
        // With the rationale flag set, the click must show the explanation and request nothing
        // yet, hence the null last request.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        main.findViewById(R.id.pick_photos_button).performClick();
        assertEquals(null, shadowOf(main).getLastRequestedPermission());

        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.e4), ((TextView) rationale.findViewById(android.R.id.message)).getText());
        // Only the rationale's positive button makes the request, again under code 102.
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(102, shadowOf(main).getLastRequestedPermission().requestCode);
    }
}
