/*
 * Stored record that adds purchase state, acknowledge state and a retry counter to PurchaseInfo.
 */
package billing.state;

public class SubscriptionInfo extends PurchaseInfo {

    public Integer purchaseState;
    public Integer acknowledgeState;
    public int retryCount = 0;

    public SubscriptionInfo() {
    }
}
