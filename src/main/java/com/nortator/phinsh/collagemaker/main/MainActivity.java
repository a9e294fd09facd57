/*
 * Routes the pick-photos button through a storage permission request to the photo picker, and
 * routes the picker's result into the editor. Permission results come back through
 * onRequestPermissionsResult and are passed to AppUtils along with two callbacks; both refusal
 * paths end in the same snackbar. A picked list is copied into ImageItem2 objects and sent to
 * EditorActivity.
 */
package com.nortator.phinsh.collagemaker.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.nortator.phinsh.collagemaker.FlagStateActivity;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.view.EditorActivity;

import java.util.ArrayList;

import app.cache.ImageItem2;
import app.dialog.AboutDialogFragment;
import app.dialog.SnackbarDismissListener;
import app.text.StringDecoder;
import app.util.AppUtils;
import app.util.permission.DenialCallback;
import app.util.permission.PermissionCallback;

/**
 * The launcher: a toolbar, one button that picks the photos for a collage, and an options menu.
 * The button asks for storage access first; the picked photos open the editor.
 */
public class MainActivity extends FlagStateActivity {

    /** Request code of the photo picker. */
    public static final int PICK_PHOTOS = 1;

    /**
     * Passed to AppUtils with each permission result; its grant case opens the picker and its
     * refusal case shows the snackbar.
     */
    public final PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onGranted() {
            openPicker();
        }

        @Override
        public void onRefused() {
            showRefusal();
        }
    };

    /**
     * Gives the dialog-denial path the same snackbar as a direct refusal.
     */
    public final DenialCallback denialCallback = this::showRefusal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The view with id pj becomes the action bar, which is where the options menu appears.
        setSupportActionBar((Toolbar) findViewById(R.id.pj));
        // Each tap goes through AppUtils.requestPermission for storage read access, with
        // openPicker given as the method to call.
        findViewById(R.id.pick_photos_button).setOnClickListener(view ->
                AppUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, this::openPicker));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.about_item) {
            // The dialog is shown under the tag about in the support fragment manager.
            new AboutDialogFragment().show(getSupportFragmentManager(), "about");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results go to AppUtils together with both callbacks.
        AppUtils.onPermissionResult(this, grantResults, requestCode, permissionCallback, denialCallback);
    }

    /** Opens the photo picker; its result comes back under {@link #PICK_PHOTOS}. */
    public void openPicker() {
        // onActivityResult checks this same request code to recognise the picker's reply.
        AppUtils.createImagePickerBuilder(this, PICK_PHOTOS).a();
    }

    /** Tells that photos cannot be picked without storage access. */
    public void showRefusal() {
        // LENGTH_INDEFINITE keeps the message up until it is dismissed; its action gets a
        // SnackbarDismissListener that holds this snackbar.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.storage_refused,
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.g3, new SnackbarDismissListener(this, snackbar));
        snackbar.show();
    }

    /** Hands the picked photos to the editor. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled picker and a missing intent are all ignored.
        if (requestCode != PICK_PHOTOS || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<e.g.a.f.c_2> images = data.getParcelableArrayListExtra(StringDecoder.decode(4115177823286628930L));
        // With no picked items, the editor is not opened.
        if (images == null || images.isEmpty()) {
            return;
        }
        ArrayList<ImageItem2> photos = new ArrayList<>();
        for (e.g.a.f.c_2 image : images) {
            // Each picked item is wrapped in an ImageItem2 built with this activity; ImageItem2
            // must be Parcelable to go into the intent below.
            photos.add(new ImageItem2(this, image));
        }
        Intent intent = new Intent(this, EditorActivity.class);
        // The list goes under a key that StringDecoder produces, and EditorActivity is started
        // with it.
        intent.putParcelableArrayListExtra(StringDecoder.decode(4115179390949691970L), photos);
        startActivity(intent);
    }
}
