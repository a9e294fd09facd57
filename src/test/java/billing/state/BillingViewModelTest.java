/*
 * Checks that purchases the validation server refuses come back as errors and grant nothing.
 * Billing.reset runs first so the flags start clear. The view model is built from the app's
 * factory methods, and its LiveData are observed forever so every emission is recorded. An unknown
 * product id raises no error, while a subscription and a one-time product each raise code 8.
 * hasPremium's last two values show busy going true and then false.
 */
package billing.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.nortator.phinsh.collagemaker.core.CollageApp;
import com.nortator.phinsh.collagemaker.testing.Billing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class BillingViewModelTest {

    @Before
    public void unpaid() {
        Billing.reset();
    }

    @Test
    public void theValidationServersRefusalTakesBothCallbacksErrorPathAndGrantsNothing() {
        CollageApp app = (CollageApp) RuntimeEnvironment.getApplication();
        BillingViewModel repository = BillingViewModel.getInstance(app.createAdsManager(),
                app.createBillingClient(), app.createBillingManager());
        List<Integer> codes = new ArrayList<>();
        List<Boolean> busy = new ArrayList<>();
        // observeForever needs no lifecycle owner and records every value in order, so codes and
        // busy show the full sequence.
        repository.errorEvents.observeForever(codes::add);
        repository.hasPremium.observeForever(busy::add);

        // An id outside the catalogue is dropped silently: no error event follows.
        repository.sendPurchaseEvent("not-for-sale", "token-0");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(), codes);

        // A plan goes to the subscription check, a one-time product to the product check.
        repository.sendPurchaseEvent(Billing.MONTHLY, "token-1");
        repository.sendPurchaseEvent(StringDecoder.decode(4115170654986211906L), "token-2");
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList(8, 8), codes);
        // Only the last two values are checked, because observeForever also delivers the value
        // held when it registers.
        assertEquals(Arrays.asList(true, false), busy.subList(busy.size() - 2, busy.size()));
        // None of the three static flags may be set after both refusals.
        assertFalse(BillingFlags.premiumActive || BillingFlags.adsEnabled || BillingFlags.pendingPremium);
    }
}
