/*
 * Handles the reply to a purchase acknowledgement. It reads the response code from the result's a
 * field and clears the view model's busy flag. On code 0 it also marks the record and calls both
 * queryPurchases and queryPurchasesInternal on the billing manager.
 */
package billing.purchase;

import com.nortator.phinsh.collagemaker.billing.BillingManager;

import billing.state.BillingViewModel;

import e.a.a.a.b_2;
import e.a.a.a.g_2;

public class AcknowledgeCallback implements b_2 {

    public final BillingManager billingManager;
    public final BillingManager.PurchaseListener listener;

    public AcknowledgeCallback(BillingManager billingManager,
                               BillingManager.PurchaseListener purchaseListener) {
        this.billingManager = billingManager;
        listener = purchaseListener;
    }

    @Override
    public void a(g_2 billingResult) {
        final int responseCode = billingResult.a;

        // A null listener makes the reply a no-op; any other listener must be a
        // BillingViewModel.PurchaseAcknowledgeListener, since both branches cast to it.
        if (listener != null) {
            if (responseCode == 0) {
                BillingViewModel.PurchaseAcknowledgeListener acknowledgeListener =
                        (BillingViewModel.PurchaseAcknowledgeListener) listener;
                // Moving responseCode off 0 makes a later acknowledgePurchase call on the same
                // record skip it, because that method only acts on 0.
                acknowledgeListener.purchase.responseCode = 1;
                acknowledgeListener.viewModel.isBusy.postValue(false);
                billingManager.queryPurchases();
                BillingManager.queryPurchasesInternal(billingManager);
            } else {
                BillingViewModel.PurchaseAcknowledgeListener acknowledgeListener =
                        (BillingViewModel.PurchaseAcknowledgeListener) listener;
                acknowledgeListener.viewModel.isBusy.postValue(false);
            }
        }
    }
}
