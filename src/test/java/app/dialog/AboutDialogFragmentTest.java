/*
 * Opens the launcher's about dialog from the options menu and checks its version label, its three
 * buttons and the feedback mail. The feedback button starts a chooser only when some activity
 * resolves the mail intent, so installMailApp registers one with the package manager shadow; the
 * second test clicks once before installing to show that nothing starts without it. Intent
 * actions, data and extra keys come from StringDecoder and are used as they stand.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class AboutDialogFragmentTest {

    /** The launcher with its about dialog open from the menu. */
    private static MainActivity openAbout() {
        // setup() takes the activity through create, start and resume so the menu exists. The idle
        // lets the dialog show before ShadowDialog.getLatestDialog reads it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.about_item);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** A mail app on the device: an activity that answers the feedback intent's action. */
    private static void installMailApp(MainActivity main) {
        // A ResolveInfo needs only the package and class names. addResolveInfoForIntent matches on
        // this exact action and data, so the app's mail intent must carry the same pair to
        // resolve.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.app";
        mail.activityInfo.name = "mail.app.Compose";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(StringDecoder.decode(4115183144751108674L))
                .setData(Uri.parse(StringDecoder.decode(4115183303664898626L))), mail);
    }

    @Test
    public void theThreeButtonsStartTheirIntentsAndCloseClosesTheDialog() {
        MainActivity main = openAbout();
        installMailApp(main);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The label is the version_format resource filled with the expected version string, so a
        // change to either one breaks this check.
        assertEquals(String.format(main.getString(R.string.version_format), StringDecoder.decode(4115173773132468802L)),
                ((TextView) dialog.findViewById(R.id.version_label)).getText().toString());

        // Each getNextStartedActivity consumes the intent it returns, so every check sees the
        // start caused by the click just before it.
        dialog.findViewById(R.id.web_link_button).performClick();
        assertEquals(Uri.parse(main.getString(R.string.web_link_url)), shadowOf(main).getNextStartedActivity().getData());
        dialog.findViewById(R.id.privacy_policy_button).performClick();
        assertEquals(Uri.parse(main.getString(R.string.privacy_policy_url)),
                shadowOf(main).getNextStartedActivity().getData());
        dialog.findViewById(R.id.feedback_button).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        // The positive button closes the dialog; the idle lets the dismissal run before isShowing
        // is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theFeedbackMailCarriesTheDeviceReport() {
        MainActivity main = openAbout();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.feedback_button).performClick();
        // With no resolver installed, the click starts nothing at all, not even the chooser.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        installMailApp(main);
        dialog.findViewById(R.id.feedback_button).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(main.getString(R.string.ic), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail's first recipient is string ac, its subject starts with string d_, and its body
        // starts with a fixed prefix. The SDK line expects 35, the API level these tests run at.
        assertEquals(main.getString(R.string.ac), mail.getStringArrayExtra(StringDecoder.decode(4115183269305160258L))[0]);
        assertTrue(mail.getStringExtra(StringDecoder.decode(4115183419629015618L)).startsWith(main.getString(R.string.d_)));
        String body = mail.getStringExtra(StringDecoder.decode(4115183578542805570L));
        // Passing the body as the message prints the whole text when the check fails.
        assertTrue(body, body.startsWith(StringDecoder.decode(4115173648578417218L)));
        for (String line : new String[]{"OS Version (SDK number): 35", "ScreenWidth: ", "ScreenDpi: ",
                "Total memory: ", "Total internal memory: ", "Available external memory: "}) {
            assertTrue(line, body.contains(line));
        }
    }
}
