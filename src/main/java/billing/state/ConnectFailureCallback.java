/*
 * Failure handler for a consume request: it clears the view model's busy flag and sets error event
 * 3. It also carries the record, so ConsumeCallback can post the record's product id.
 */
package billing.state;

import com.nortator.phinsh.collagemaker.billing.BillingManager;

public class ConnectFailureCallback implements BillingManager.SkuListener {

    public final BillingViewModel viewModel;
    public final SubscriptionInfo consumer;

    public ConnectFailureCallback(BillingViewModel viewModel, SubscriptionInfo subscriptionInfo) {
        this.viewModel = viewModel;
        consumer = subscriptionInfo;
    }

    @Override
    public void onConnectFailure() {
        viewModel.isBusy.postValue(false);
        viewModel.errorEvents.setValue(3);
    }
}
