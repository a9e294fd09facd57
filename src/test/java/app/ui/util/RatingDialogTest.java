/*
 * Drives the rating prompt through AppUtils.showRatingDialog on a launcher activity. prompt idles
 * the looper and returns the latest dialog if it is a RatingDialog, so assertSame across calls
 * shows whether a call opened a new prompt or left the earlier one latest. The first test walks
 * through star choices, the feedback form and the store link. The second checks how often a forced
 * prompt reappears with a launch limit of 3 and a ResultHandler wrapping an interstitial.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.cache.ResultHandler;
import app.text.StringDecoder;

/** The rating prompt that follows a save (layout bp), opened through AppUtils.showRatingDialog. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own fully set-up activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void starsThenRateOpensTheStoreOrBelowFiveTheFeedbackFormThatMailsOrCancels() {
        RatingDialog low = prompt(1, false, null);
        // Rate stays disabled until a star is tapped. Images are compared by drawable constant
        // state, which matches the same resource across instances.
        assertFalse(low.rateButton.isEnabled());
        tap(low, R.id.l1);
        assertTrue(low.rateButton.isEnabled());
        assertImage(low, R.id.ky, R.drawable.dy);
        assertImage(low, R.id.l1, R.drawable.iu);
        assertImage(low, R.id.l2, R.drawable.it);
        // After a low rating, kx swaps the view: nt hides and the text field fw appears.
        tap(low, R.id.kx);
        assertEquals(View.GONE, low.findViewById(R.id.nt).getVisibility());
        assertEquals(View.VISIBLE, low.findViewById(R.id.fw).getVisibility());
        // fx keeps the dialog open here, before any text is typed and before a mail app resolves.
        // Once both are in place it closes the dialog and sends a chooser whose mail body starts
        // with the typed text.
        tap(low, R.id.fx);
        assertTrue(low.isShowing());
        ((EditText) low.findViewById(R.id.fw)).setText("More shapes please");
        installMailApp();
        tap(low, R.id.fx);
        assertFalse(low.isShowing());
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(StringDecoder.decode(4115183578542805570L)).startsWith("More shapes please"));

        RatingDialog cancelled = prompt(1, false, null);
        tap(cancelled, R.id.l2);
        tap(cancelled, R.id.kx);
        // fv cancels the form: the dialog closes and no activity starts.
        tap(cancelled, R.id.fv);
        assertFalse(cancelled.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        RatingDialog five = prompt(1, false, null);
        // Tapping l3 also sets l2's image to iu. kx then skips the form, closes the dialog and
        // starts the store intent, whose data is a fixed prefix plus the package name.
        tap(five, R.id.l3);
        assertImage(five, R.id.l2, R.drawable.iu);
        tap(five, R.id.kx);
        assertFalse(five.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(StringDecoder.decode(4115182053829415490L), store.getAction());
        assertEquals(Uri.parse(StringDecoder.decode(4115181924980396610L) + main.getPackageName()), store.getData());
    }

    @Test
    public void aForcedPromptShowsOnceThenEveryThirdCallUntilRatedAndASkipShowsTheInterstitial() {
        InterstitialAd ad = new InterstitialAd(main);
        ResultHandler skip = new ResultHandler(null, ad);
        // The first forced call shows a prompt. After it is dismissed, the second call opens
        // nothing new, so the earlier dialog is still the latest.
        RatingDialog first = prompt(3, true, skip);
        first.dismiss();
        ad.loadAd(null);
        assertSame(first, prompt(3, true, skip));
        assertFalse(ad.a());
        // The third call shows a new prompt, matching the every-third-call rule.
        RatingDialog third = prompt(3, true, skip);
        assertTrue(third.isShowing());

        tap(third, R.id.l3);
        tap(third, R.id.kx);
        // Once rated through l3 and kx, three further calls open no new prompt.
        for (int save = 0; save < 3; save++) {
            assertSame(third, prompt(3, true, skip));
        }
    }

    private RatingDialog prompt(int launchLimit, boolean forceShow, ResultHandler skip) {
        AppUtils.showRatingDialog(main, launchLimit, forceShow, skip);
        ShadowLooper.idleMainLooper();
        Dialog latest = ShadowDialog.getLatestDialog();
        // A latest dialog of another type gives null, so assertSame fails cleanly instead of
        // throwing ClassCastException.
        return latest instanceof RatingDialog ? (RatingDialog) latest : null;
    }

    private static void tap(RatingDialog dialog, int id) {
        // performClick returns true only when a click listener ran, so a view without a handler
        // fails here.
        assertTrue(dialog.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    private void assertImage(RatingDialog dialog, int view, int drawable) {
        assertSame(main.getDrawable(drawable).getConstantState(),
                ((ImageView) dialog.findViewById(view)).getDrawable().getConstantState());
    }

    /** A mail app on the device: an activity that answers the feedback intent. */
    private void installMailApp() {
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.app";
        mail.activityInfo.name = "mail.app.Compose";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(StringDecoder.decode(4115183144751108674L))
                .setData(Uri.parse(StringDecoder.decode(4115183303664898626L))), mail);
    }
}
