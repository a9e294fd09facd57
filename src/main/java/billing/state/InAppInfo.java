/*
 * Stored record for the subscriptions list; it adds renewal, trial, pending, cancel, payment,
 * retry and expiry fields to PurchaseInfo.
 */
package billing.state;

public class InAppInfo extends PurchaseInfo {

    public Boolean isAutoRenewing;
    public Boolean isTrial;
    public Boolean isPending;
    public int retries = 0;
    public Integer cancelReason;
    public Integer paymentState;
    public Long expiryTime = 0L;

    public InAppInfo() {
    }
}
