package e.g.a.g.b;

import android.app.Activity;
import android.content.Intent;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import e.g.a.f.a_2;

/**
 * Small working replacement for ImagePicker's builder (short name), written from the app's calls:
 * it holds the configuration and starts the picker for a result.
 */
public class e_2 {
    private final Activity activity;
    public a_2 a = new a_2();

    public e_2(Activity activity) {
        this.activity = activity;
    }

    /** Starts the picker; its result comes back under the configuration's request code (100 if none). */
    public void a() {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("ImagePickerConfig", a);
        activity.startActivityForResult(intent, a.r == 0 ? 100 : a.r);
    }
}
