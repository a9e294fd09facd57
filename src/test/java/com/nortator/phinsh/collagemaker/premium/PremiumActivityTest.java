/*
 * Exercises the premium purchase screen with the store set through d_2's static fields and the
 * billing singletons cleared by Billing.reset before every test. open() builds the screen from a
 * plain intent and idles the main looper, so work the screen posts while starting has run before
 * any assertion. Purchases are driven by calling the billing manager's purchase listener directly.
 * @After clears the premium flags because they are statics that would otherwise reach the next
 * test.
 */
package com.nortator.phinsh.collagemaker.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.billing.BillingManager;
import com.nortator.phinsh.collagemaker.testing.Billing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import billing.state.BillingFlags;
import e.a.a.a.d_2;
import e.a.a.a.x;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @Before
    public void unpaid() {
        // Gives every screen a closed, empty store and no billing singleton left from an earlier
        // test.
        Billing.reset();
    }

    @After
    public void backToUnpaid() {
        BillingFlags.premiumActive = false;
        BillingFlags.pendingPremium = false;
    }

    /** The premium screen as the app opens it (from the editor, a locked shape or font). */
    private static ActivityController<PremiumActivity> open() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PremiumActivity> controller =
                Robolectric.buildActivity(PremiumActivity.class, new Intent(app, PremiumActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static String text(PremiumActivity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    @Test
    public void opensUnpaidWithThePlansButNoPrices() {
        PremiumActivity screen = open().get();

        // With no products from the store, the three labels show the plain plan strings instead of
        // prices, and the manager holds no in-app SKU details.
        assertEquals(screen.getString(R.string.premium_monthly), text(screen, R.id.size_label));
        assertEquals(screen.getString(R.string.premium_yearly), text(screen, R.id.color_label));
        assertEquals(screen.getString(R.string.premium_discount), text(screen, R.id.value_label));
        assertNull(BillingManager.instance.inAppSkuDetails.getValue());
        assertFalse(BillingFlags.premiumActive || BillingFlags.adsEnabled);
    }

    @Test
    public void choosingATierChecksItsRadioOnly() {
        PremiumActivity screen = open().get();
        RadioButton first = screen.findViewById(R.id.size_radio);
        RadioButton second = screen.findViewById(R.id.value_radio);

        // Clicking color_layout checks value_radio and clears size_radio, and clicking size_layout
        // reverses that, so exactly one of the two is checked after each click.
        screen.findViewById(R.id.color_layout).performClick();
        assertTrue(second.isChecked());
        assertFalse(first.isChecked());
        screen.findViewById(R.id.size_layout).performClick();
        assertTrue(first.isChecked());
        assertFalse(second.isChecked());
    }

    @Test
    public void buyingAPlanShowsItsPricesAndReachesTheStoreWhichRefuses() throws Exception {
        // The store must be open and hold both plans before open(), because the prices must
        // already show once the screen has started.
        d_2.storeAvailable = true;
        // Prices are in micros: 4000000 is 4.00 and 24000000 is 24.00.
        d_2.products.add(Billing.product(Billing.MONTHLY, Billing.PLAN_TYPE, "€4.00", 4000000));
        d_2.products.add(Billing.product(Billing.ANNUAL, Billing.PLAN_TYPE, "€24.00", 24000000));
        PremiumActivity screen = open().get();
        assertEquals("€4.00", text(screen, R.id.size_label));
        assertEquals("€24.00", text(screen, R.id.color_label));
        // Twelve months at 4.00 cost 48.00 against 24.00 for the year, a saving of 50 percent, so
        // the discount label must contain "50"; the label text serves as the failure message.
        assertTrue(text(screen, R.id.value_label), text(screen, R.id.value_label).contains("50"));

        // Clears earlier log lines so only output from the buy attempt is searched below.
        ShadowLog.clear();
        screen.findViewById(R.id.size_layout).performClick();
        screen.findViewById(R.id.save_button).performClick();
        ShadowLooper.idleMainLooper();

        // The store refuses the purchase with code x.u.a under the BillingClient tag; the screen
        // must then start nothing, show no toast and leave both flags off.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.equals("Unable to buy item, Error response code: " + x.u.a)));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(BillingFlags.premiumActive || BillingFlags.adsEnabled);
    }

    @Test
    public void closeAndTermsLink() {
        PremiumActivity screen = open().get();
        // The terms link is the second child of button_layout and opens the address held in
        // R.string.j1.
        View terms = ((android.view.ViewGroup) screen.findViewById(R.id.button_layout)).getChildAt(1);
        terms.performClick();
        assertEquals(Uri.parse(screen.getString(R.string.j1)), shadowOf(screen).getNextStartedActivity().getData());

        screen.findViewById(R.id.back_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aBoughtPlanIsValidatedBehindTheBusyDialogAndTheRefusalShowsTheErrorToast() throws Exception {
        PremiumActivity screen = open().get();

        // Delivers one bought monthly plan through the listener with result x.n; idling the looper
        // lets the follow-up work posted to the main thread run to its end.
        BillingManager.instance.purchaseListener.a(x.n,
                Collections.singletonList(Billing.purchase(Billing.MONTHLY, "token-1")));
        ShadowLooper.idleMainLooper();

        // The check refuses, so R.string.jw is the latest toast, and the busy dialog, whose text
        // is R.string.jx, is already closed; premium stays off.
        assertEquals(screen.getString(R.string.jw), ShadowToast.getTextOfLatestToast());
        Dialog busy = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.jx), shadowOf(busy.getWindow().getDecorView()).innerText());
        assertFalse(busy.isShowing());
        assertFalse(BillingFlags.premiumActive || BillingFlags.adsEnabled);
    }

    @Test
    public void thePremiumNoticeShowsOnce() {
        // Kept as a controller so this first screen can go through pause, stop and destroy before
        // the second one opens.
        ActivityController<PremiumActivity> first = open();
        // The notice sits behind the purchase check: the test grants premium itself.
        first.get().viewModel.repository.setPremium(true);
        ShadowLooper.idleMainLooper();
        TextView notice = first.get().findViewById(R.id.snackbar_text);
        assertEquals(first.get().getString(R.string.j4), notice.getText().toString());
        first.pause().stop().destroy();

        // Billing.reset does not run between the two screens, so the record that the notice was
        // shown outlives the first screen, and the second shows no snackbar at all.
        PremiumActivity again = open().get();
        again.viewModel.repository.setPremium(true);
        ShadowLooper.idleMainLooper();
        assertNull(again.findViewById(R.id.snackbar_text));
    }
}
