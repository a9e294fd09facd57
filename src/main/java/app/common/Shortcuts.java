/*
 * Provides static helpers that wrap two platform calls; the private constructor keeps the class
 * from being instantiated.
 */
package app.common;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

/** Short forms of two common calls. */
public final class Shortcuts {

    private Shortcuts() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder newBuilder(String text) {
        // The builder starts with the text's characters and grows as more is appended.
        return new StringBuilder(text);
    }

    /** Shows a drawable resource in an image view. */
    public static void setImage(Context context, int drawableRes, ImageView imageView) {
        imageView.setImageDrawable(AppCompatResources.getDrawable(context, drawableRes));
    }
}
