/*
 * Checks the purchase dialog opened from the editor's menu in the paid and the unpaid state. With
 * both billing flags set, the HD offer shows its bought text and hides two views, cancel closes
 * the dialog, and the q9 offer still closes it with the j8 toast. When unpaid, the dialog observes
 * the subscription price details and shows the HD offer, whose go button closes the dialog with
 * the same toast. Billing.reset runs before each test, and the static flags are cleared after it.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.billing.BillingManager;
import com.nortator.phinsh.collagemaker.testing.Billing;
import com.nortator.phinsh.collagemaker.testing.Editors;
import com.nortator.phinsh.collagemaker.view.EditorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import billing.state.BillingFlags;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseDialogFragmentTest {

    @Before
    public void unpaid() {
        Billing.reset();
    }

    @After
    public void backToUnpaid() {
        BillingFlags.premiumActive = false;
        BillingFlags.adsEnabled = false;
    }

    @Test
    public void withHdBoughtItsOfferSaysSoTheUltraOfferStillBuysAndCancelCloses() throws Exception {
        // 0xFFFF0000 is opaque red, the same value as Color.RED in the other tests.
        EditorActivity editor = Editors.open(0xFFFF0000).get();
        BillingFlags.premiumActive = true;
        BillingFlags.adsEnabled = true;
        // The flags are set before the dialog opens, so the dialog is built in the paid state.
        AlertDialog dialog = open(editor);
        assertEquals(editor.getString(R.string.de), ((TextView) dialog.findViewById(R.id.gn)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.jz).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.kl).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal run before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        dialog = open(editor);
        dialog.findViewById(R.id.q9).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(editor.getString(R.string.j8), ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog open(EditorActivity editor) {
        shadowOf(editor).clickMenuItem(R.id.lr);
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theOffersWaitForPricesAndTheHdOfferStaysBehindThePurchaseCheck() throws Exception {
        EditorActivity editor = Editors.open(0xFFFF0000).get();
        shadowOf(editor).clickMenuItem(R.id.lr);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // An observer on subsSkuDetails shows that the dialog keeps watching for the subscription
        // prices instead of reading them once.
        assertTrue(BillingManager.instance.subsSkuDetails.hasObservers());
        assertEquals(editor.getString(R.string.hd_export), ((TextView) dialog.findViewById(R.id.gn)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.kl).getVisibility());

        // When unpaid, the HD offer's go button starts no export; the dialog closes with the same
        // toast as the q9 offer.
        dialog.findViewById(R.id.go).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(editor.getString(R.string.j8), ShadowToast.getTextOfLatestToast());
    }
}
