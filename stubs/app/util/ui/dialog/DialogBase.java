package app.util.ui.dialog;

import android.app.Activity;
import android.content.Intent;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import e.g.a.f.a_2;

/**
 * Small working replacement for ImagePicker's builder (the app's names for it: DialogBase,
 * DialogBuilder; short name e.g.a.g.b.e_2), written from the app's calls: it holds the
 * configuration and starts the picker for a result.
 */
public abstract class DialogBase {
    private final Activity activity;
    public a_2 params = new a_2();

    protected DialogBase(Activity activity) {
        this.activity = activity;
    }

    /** Starts the picker; its result comes back under the configuration's request code (100 if none). */
    public void start() {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("ImagePickerConfig", params);
        activity.startActivityForResult(intent, params.requestCode == 0 ? 100 : params.requestCode);
    }
}
