package billing.state;

/**
 * Fields shared by the stored purchase records.
 */
public class PurchaseInfo {

    /**
     * The SKU of the purchased item.
     */
    public String productId;
    /**
     * 0 means acknowledgePurchase will act. A successful acknowledge sets it to 1.
     */
    public Integer responseCode;
    /**
     * The token of the purchase.
     */
    public String purchaseToken;
    public Boolean acknowledged;

    public PurchaseInfo() {
    }

}
