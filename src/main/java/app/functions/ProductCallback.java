/*
 * Handles completion of a remote call made for one product id and purchase token. It first
 * releases its slot in the shared pending count, then parses the result. A successful task whose
 * data is a map with code 200 and a nested map becomes a SubscriptionInfo posted to
 * purchaseEvents. Other failures of shape end silently.
 */
package app.functions;

import app.text.StringDecoder;
import billing.state.SubscriptionInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import e.d.e.r.o;

import java.util.Map;

public class ProductCallback implements OnCompleteListener<o> {
    public final CloudFunctions cloudFunctions;
    public final String productId;
    public final String purchaseToken;

    public ProductCallback(CloudFunctions cloudFunctions, String productId, String purchaseToken) {
        this.cloudFunctions = cloudFunctions;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public void onComplete(Task<o> task) {
        // Decrementing before any early return below means every completion releases its slot,
        // whether it succeeds or not. With two calls outstanding, the first completion leaves 1
        // and the second leaves 0 and turns loading off.
        int count = cloudFunctions.pendingCount.decrementAndGet();
        if (count >= 0 && count == 0) {
            cloudFunctions.loading.postValue(Boolean.FALSE);
        }

        if (task.isSuccessful()) {
            Object data;
            try {
                // Any exception while reading the result ends the callback without posting an
                // error.
                data = task.getResult().a;
            } catch (Exception e) {
                return;
            }

            // A payload that is not a map is dropped in the same way.
            if (!(data instanceof Map)) {
                return;
            }

            Map<String, ?> value = (Map<String, ?>) data;

            // The code is unboxed from Integer. Codes other than 200 and 500 post nothing.
            int code = (Integer) value.get(StringDecoder.decode(4115164354269188674L));
            if (code == 200) {
                SubscriptionInfo info = null;
                Map<String, ?> fields;
                if (value.get(StringDecoder.decode(4115171041533268546L)) instanceof Map) {
                    fields = (Map<String, ?>) value.get(StringDecoder.decode(4115171041533268546L));
                } else {
                    fields = null;
                }
                if (fields != null) {
                    info = new SubscriptionInfo();
                    // productId and purchaseToken come from the constructor, not from the
                    // response. Only the three integer fields are read from the nested map.
                    info.productId = productId;
                    info.purchaseToken = purchaseToken;
                    info.purchaseState = (Integer) fields.get(StringDecoder.decode(4115171256281633346L));
                    info.acknowledgeState = (Integer) fields.get(StringDecoder.decode(4115171333591044674L));
                    info.responseCode = (Integer) fields.get(StringDecoder.decode(4115171406605488706L));
                }
                if (info != null) {
                    info.acknowledged = Boolean.TRUE;
                    cloudFunctions.purchaseEvents.postValue(info);
                }
            } else if (code == 500) {
                // errorEvents is a SingleLiveEvent, and setValue must be called on the main
                // thread, unlike the postValue calls used for loading and purchaseEvents.
                cloudFunctions.errorEvents.setValue(6);
            }
        } else {
            // Code 8 is posted when task.isSuccessful() is false; code 6 means a 500 response.
            cloudFunctions.errorEvents.setValue(8);
        }
    }
}
