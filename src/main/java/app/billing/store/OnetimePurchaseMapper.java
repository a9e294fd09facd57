/*
 * Builds a SubscriptionInfo row from a billing-library Purchase: productId and purchaseToken are
 * copied from it, acknowledged always starts false, and purchaseState and responseCode are derived
 * from flags in the purchase data.
 */
package app.billing.store;

import app.text.StringDecoder;
import billing.state.SubscriptionInfo;
import com.android.billingclient.api.Purchase;

public class OnetimePurchaseMapper {

    public static final int DEFAULT_FLAGS = 0;

    static {
        StringDecoder.decode(4115171445260194370L);
        StringDecoder.decode(4115171629943788098L);
        StringDecoder.decode(4115171707253199426L);
        StringDecoder.decode(4115171763087774274L);
    }

    private static final String INAPP_PURCHASE_DATA_ACKNOWLEDGED = "acknowledged";
    private static final String INAPP_PURCHASE_DATA_PURCHASE_STATE = "purchaseState";

    public static SubscriptionInfo fromPurchase(Purchase purchase) {
        SubscriptionInfo subscription = new SubscriptionInfo();

        subscription.productId=purchase.b();
        subscription.purchaseToken = purchase.a();
        // A missing purchaseState key defaults to 1; only 4 maps to 2, and every other value, e.g.
        // 0 or the default 1, maps to 1.
        int purchaseState=purchase.c.optInt(
                INAPP_PURCHASE_DATA_PURCHASE_STATE,
                1
        );
        switch (purchaseState){
            case 4:
                subscription.purchaseState=2;
                break;
            default:
                subscription.purchaseState=1;
                break;
        }
        subscription.acknowledged=false;
        // A missing acknowledged key counts as true and gives responseCode 1; only an explicit
        // false gives 0.
        boolean isAcknowledged = purchase.c.optBoolean(INAPP_PURCHASE_DATA_ACKNOWLEDGED,true);
        if (isAcknowledged) {
            subscription.responseCode=1;
        } else {
            subscription.responseCode=0;
        }

        return subscription;
    }

}
