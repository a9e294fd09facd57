package app.util.ui.dialog;

import android.app.Activity;

/** ImagePicker's builder for an activity (see {@link DialogBase}). */
public class DialogBuilder extends DialogBase {
    public DialogBuilder(Activity activity) {
        super(activity);
    }
}
