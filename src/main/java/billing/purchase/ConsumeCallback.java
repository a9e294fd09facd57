/*
 * Handles the reply to a consume request. Code 0 clears the busy flag, sets the pending-ads flag,
 * posts the product id and queries purchases again; any other code takes the connect-failure path.
 */
package billing.purchase;

import com.nortator.phinsh.collagemaker.billing.BillingManager;

import billing.state.BillingFlags;
import billing.state.ConnectFailureCallback;

import e.a.a.a.g_2;
import e.a.a.a.i_2;

public class ConsumeCallback implements i_2 {

    public final BillingManager billingManager;
    public final BillingManager.SkuListener listener;

    public ConsumeCallback(BillingManager billingManager,
                           BillingManager.SkuListener skuListener) {
        this.billingManager = billingManager;
        listener = skuListener;
    }

    @Override
    public void a(g_2 billingResult, String purchaseToken) {
        final int responseCode = billingResult.a;

        // A null listener ignores the reply; otherwise the listener must be a
        // ConnectFailureCallback, since both branches cast to it.
        if (listener != null) {
            if (responseCode == 0) {
                ConnectFailureCallback failureCallback = (ConnectFailureCallback) listener;
                failureCallback.viewModel.isBusy.postValue(false);
                BillingFlags.pendingAds = true;
                // On success the record's product id is posted through errorMessage, so that
                // field's observers receive it.
                failureCallback.viewModel.errorMessage.postValue(failureCallback.consumer.productId);
                billingManager.queryPurchases();
            } else {
                ConnectFailureCallback failureCallback = (ConnectFailureCallback) listener;
                // The failure path clears busy and sets error event 3.
                failureCallback.onConnectFailure();
            }
        }
    }
}
