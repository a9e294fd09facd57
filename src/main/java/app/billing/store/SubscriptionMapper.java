/*
 * Builds an InAppInfo from a billing-library Purchase, copying productId and purchaseToken from
 * it, setting acknowledged to false, and deriving responseCode from the purchase's acknowledged
 * flag. The other fields are not assigned here, e.g. expiryTime and isPending.
 */
package app.billing.store;

import app.text.StringDecoder;
import billing.state.InAppInfo;
import com.android.billingclient.api.Purchase;

public class SubscriptionMapper {

    public static final int DEFAULT_FLAGS = 0;

    static {
        StringDecoder.decode(4115165818853036610L);
        StringDecoder.decode(4115165878982578754L);
        StringDecoder.decode(4115166067961139778L);
        StringDecoder.decode(4115166145270551106L);
        StringDecoder.decode(4115166098025910850L);
        StringDecoder.decode(4115166153860485698L);
        StringDecoder.decode(4115166244054798914L);
        StringDecoder.decode(4115166317069242946L);
    }

    private static final String INAPP_PURCHASE_DATA_ACKNOWLEDGED = "acknowledged";

    public static InAppInfo fromPurchase(Purchase purchase) {
        InAppInfo subscription = new InAppInfo();

        subscription.productId=purchase.b();
        subscription.purchaseToken = purchase.a();
        subscription.acknowledged=false;
        // A missing acknowledged key is treated as true and gives responseCode 1; only an explicit
        // false yields 0.
        boolean isAcknowledged = purchase.c.optBoolean(
                INAPP_PURCHASE_DATA_ACKNOWLEDGED,true
        );
        if (isAcknowledged) {
            subscription.responseCode=1;
        } else {
            subscription.responseCode=0;
        }

        return subscription;
    }

}
