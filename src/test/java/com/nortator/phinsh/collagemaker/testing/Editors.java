/*
 * Opens EditorActivity in Robolectric the way the launcher hands it photos, then drives and
 * inspects it from tests. open builds the launching Intent from library pictures and runs the
 * activity through setup. It then uses waitFor to spin the main looper until collage reports a
 * drawable, because the collage is built off the main thread. tap, shown and closeWithUpArrow idle
 * the main looper around their work, so posted layout, clicks and fragment transactions have run
 * before the caller looks. collage returns the shown drawable object, which callers compare by
 * identity to detect a rebuild.
 */
package com.nortator.phinsh.collagemaker.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.utils.sticker_view.ImageSticker;
import com.nortator.phinsh.collagemaker.view.EditorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.cache.ImageItem2;
import app.text.StringDecoder;
import e.g.a.f.c_2;

/** Opens the editor the way the launcher does, and waits for the app's background work. */
public final class Editors {

    private Editors() {
    }

    /** The editor, opened with one picture of each colour, once its first collage is shown. */
    public static ActivityController<EditorActivity> open(int... colors) throws Exception {
        // install resets the picture library first, so each call starts empty and its pictures get
        // ids from 1; each picture is 160 by 120 of a single colour.
        Context context = RuntimeEnvironment.getApplication();
        TestMedia.install();
        List<c_2> images = new ArrayList<>();
        for (int color : colors) {
            images.add(TestMedia.add(context, 160, 120, color));
        }
        return open(images);
    }

    /** The editor, opened with these pictures of the library, once its first collage is shown. */
    public static ActivityController<EditorActivity> open(List<c_2> images) {
        Context context = RuntimeEnvironment.getApplication();
        // Each library entry is wrapped as an ImageItem2, and the list goes into the Intent as a
        // parcelable extra under the key the editor reads.
        ArrayList<ImageItem2> photos = new ArrayList<>();
        for (c_2 image : images) {
            photos.add(new ImageItem2(context, image));
        }
        Intent intent = new Intent(context, EditorActivity.class);
        intent.putParcelableArrayListExtra(StringDecoder.decode(4115179390949691970L), photos);
        // setup drives create, start and resume and makes the window visible, so the views exist
        // and are laid out before the wait.
        ActivityController<EditorActivity> controller =
                Robolectric.buildActivity(EditorActivity.class, intent).setup();
        // The first collage arrives through background work posted back to the main looper, so the
        // controller is returned only once collage is no longer null.
        waitFor(() -> collage(controller.get()) != null);
        return controller;
    }

    /** The picture the collage view shows. */
    public static Drawable collage(EditorActivity editor) {
        // Before the first build the main view has no drawable and this returns null; callers
        // compare successive results by identity to tell a rebuild.
        ImageSticker sticker = editor.findViewById(R.id.dx);
        return ((ImageView) sticker.getMainView()).getDrawable();
    }

    /** Clicks an enabled view, letting the main looper run before and after, as a tap does. */
    public static void tap(View view) {
        // Idling first runs any pending layout or post, so the click sees the view's current
        // state.
        ShadowLooper.idleMainLooper();
        // A disabled view, or one whose performClick finds no listener, fails the test instead of
        // passing silently.
        if (!view.isEnabled() || !view.performClick()) {
            throw new AssertionError("Nothing took the tap");
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the Up arrow of a screen the editor started with this request: the screen closes with RESULT_CANCELED
     * and the editor, given that result, keeps its collage.
     */
    public static void closeWithUpArrow(EditorActivity editor, Intent request, Activity screen) {
        Toolbar toolbar = screen.findViewById(R.id.pj);
        // The navigation arrow has no id of its own, so it is found as the ImageButton child whose
        // content description matches the toolbar's navigation description.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton
                    && TextUtils.equals(child.getContentDescription(), toolbar.getNavigationContentDescription())) {
                tap(child);
            }
        }
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // The cancelled result is then delivered to the editor by hand, and seeing the same
        // drawable object afterwards shows the collage was not rebuilt.
        Drawable before = collage(editor);
        shadowOf(editor).receiveResult(request, Activity.RESULT_CANCELED, shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertSame(before, collage(editor));
    }

    /** The shown fragment of that type. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Idling lets pending fragment transactions commit; only fragments directly in the support
        // fragment manager are searched, and the first of the type wins.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** Runs the main looper, where background tasks post their results, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each pass, so one already true returns after a single
        // final idle; after 30 seconds the test fails.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the app");
            }
            ShadowLooper.idleMainLooper();
            try {
                // Sleeping briefly gives the app's background threads time to finish and post
                // their results for the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever was posted alongside the result that made the condition true.
        ShadowLooper.idleMainLooper();
    }
}
