/*
 * Checks that the purchase repository's delete-then-insert tasks, run on its executor, leave one
 * stored row per product with every field kept, and that a later delete removes that row. The
 * repository's two live lists are observed forever into atomic references. The tasks are queued,
 * and await polls until the observed list holds the expected number of rows. Billing.reset runs
 * before each test.
 */
package app.billing.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nortator.phinsh.collagemaker.core.CollageApp;
import com.nortator.phinsh.collagemaker.testing.Billing;
import com.nortator.phinsh.collagemaker.testing.Editors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import billing.state.InAppInfo;
import billing.state.PurchaseInfo;
import billing.state.SubscriptionInfo;

@RunWith(RobolectricTestRunner.class)
public class PurchaseRepositoryTest {

    @Before
    public void unpaid() {
        Billing.reset();
    }

    /** The rows of the list with this product id, once the live list holds that many. */
    private static <T extends PurchaseInfo> List<T> await(AtomicReference<List<T>> list, String id, int count) {
        // rows is refilled on every poll, so the returned list is the last snapshot that met the
        // count; a null list, before the first emission, never meets it, not even for a count of
        // 0.
        List<T> rows = new ArrayList<>();
        Editors.waitFor(() -> {
            rows.clear();
            if (list.get() != null) {
                list.get().stream().filter(row -> id.equals(row.productId)).forEach(rows::add);
            }
            return list.get() != null && rows.size() == count;
        });
        return rows;
    }

    @Test
    public void validatedRowsAreReplacedPerProductAndDeleted() {
        // createAdsManager is the application's call that returns the PurchaseRepository used
        // here.
        PurchaseRepository repository = ((CollageApp) RuntimeEnvironment.getApplication()).createAdsManager();
        AtomicReference<List<InAppInfo>> plans = new AtomicReference<>();
        AtomicReference<List<SubscriptionInfo>> items = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so the lists keep updating while the test runs;
        // each emission replaces the whole snapshot held in the reference.
        repository.subscriptions.observeForever(plans::set);
        repository.onetimePurchases.observeForever(items::set);

        InAppInfo plan = new InAppInfo();
        plan.productId = "plan";
        plan.purchaseToken = "token-1";
        plan.responseCode = 0;
        plan.acknowledged = true;
        plan.isAutoRenewing = true;
        plan.isPending = false;
        plan.expiryTime = 1700000000000L;
        plan.cancelReason = 2;
        SubscriptionInfo item = new SubscriptionInfo();
        item.productId = "item";
        item.purchaseToken = "token-2";
        item.purchaseState = 0;
        item.acknowledgeState = 1;
        // Running the pair twice checks that the second delete removes the first insert, which
        // leaves exactly one row per product rather than two.
        for (int i = 0; i < 2; i++) {
            // As the repository's user does for each validated record: delete, then insert.
            repository.executor.execute(new DeleteSubscriptionTask(repository, "plan"));
            repository.executor.execute(new InsertSubscriptionTask(repository, plan));
            repository.executor.execute(new DeleteOnetimePurchaseTask(repository, "item"));
            repository.executor.execute(new InsertOnetimePurchaseTask(repository, item));
        }

        // The tasks run on the repository's executor, not inline, so the row count is polled
        // instead of being read once.
        InAppInfo storedPlan = await(plans, "plan", 1).get(0);
        assertEquals("token-1", storedPlan.purchaseToken);
        assertEquals(Integer.valueOf(0), storedPlan.responseCode);
        assertEquals(true, storedPlan.acknowledged);
        assertEquals(true, storedPlan.isAutoRenewing);
        assertEquals(false, storedPlan.isPending);
        // isTrial is never set on the record, so it must come back null after storage.
        assertEquals(null, storedPlan.isTrial);
        assertEquals(Long.valueOf(1700000000000L), storedPlan.expiryTime);
        assertEquals(Integer.valueOf(2), storedPlan.cancelReason);
        assertTrue(storedPlan.retries > 0);
        SubscriptionInfo storedItem = await(items, "item", 1).get(0);
        assertEquals("token-2", storedItem.purchaseToken);
        assertEquals(Integer.valueOf(0), storedItem.purchaseState);
        assertEquals(Integer.valueOf(1), storedItem.acknowledgeState);

        // A delete with no insert after it must bring both products down to zero rows.
        repository.executor.execute(new DeleteSubscriptionTask(repository, "plan"));
        repository.executor.execute(new DeleteOnetimePurchaseTask(repository, "item"));
        await(plans, "plan", 0);
        await(items, "item", 0);
    }
}
