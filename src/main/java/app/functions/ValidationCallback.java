/*
 * Handles completion of a remote call for one product id and purchase token. It decrements the
 * shared pending count, turning loading off at zero, then reads the task result. A map result with
 * code 200 and a nested map is turned into an InAppInfo with renewal, pending and trial flags, an
 * expiry time and integer status fields, and that info is posted to statusEvents. A 500 code or an
 * unsuccessful task raises an error code on errorEvents. Any other shape of result is ignored.
 */
package app.functions;

import app.text.StringDecoder;
import billing.state.InAppInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import e.d.e.r.o;

import java.util.Map;

public class ValidationCallback implements OnCompleteListener<o> {
    public final CloudFunctions cloudFunctions;
    public final String productId;
    public final String purchaseToken;

    public ValidationCallback(CloudFunctions cloudFunctions, String productId, String purchaseToken) {
        this.cloudFunctions = cloudFunctions;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public void onComplete(Task<o> task) {
        // Runs first so that no early return below can leave the count too high and keep loading
        // stuck at true.
        int count = cloudFunctions.pendingCount.decrementAndGet();
        if (count >= 0 && count == 0) {
            cloudFunctions.loading.postValue(Boolean.FALSE);
        }

        if (task.isSuccessful()) {
            Object data;
            try {
                // An exception while reading the result ends the callback quietly, with no error
                // code.
                data = task.getResult().a;
            } catch (Exception e) {
                return;
            }

            if (!(data instanceof Map)) {
                return;
            }

            Map<String, ?> value = (Map<String, ?>) data;

            // The code is unboxed from Integer. A value other than 200 or 500 falls through with
            // no event.
            int code = (Integer) value.get(StringDecoder.decode(4115164238305071682L));
            if (code == 200) {
                InAppInfo info = null;
                Map<String, ?> fields;
                if (value.get(StringDecoder.decode(4115171818922349122L)) instanceof Map) {
                    fields = (Map<String, ?>) value.get(StringDecoder.decode(4115171818922349122L));
                } else {
                    fields = null;
                }
                if (fields != null) {
                    info = new InAppInfo();
                    info.productId = productId;
                    info.purchaseToken = purchaseToken;
                    // The Boolean and Integer fields are cast directly from the nested map. The
                    // identifiers come from the constructor.
                    info.isAutoRenewing = (Boolean) fields.get(StringDecoder.decode(4115165342111666754L));
                    info.isPending = (Boolean) fields.get(StringDecoder.decode(4115165531090227778L));
                    info.isTrial = (Boolean) fields.get(StringDecoder.decode(4115165470960685634L));
                    // expiryTime arrives as a string and is parsed, so "12345" becomes 12345L. A
                    // null or non-numeric value makes Long.parseLong throw NumberFormatException
                    // out of the callback.
                    info.expiryTime = Long.parseLong((String) fields.get(StringDecoder.decode(4115165543975129666L)));
                    info.paymentState = (Integer) fields.get(StringDecoder.decode(4115165616989573698L));
                    info.cancelReason = (Integer) fields.get(StringDecoder.decode(4115165690004017730L));
                    info.responseCode = (Integer) fields.get(StringDecoder.decode(4115165780198330946L));
                }
                if (info != null) {
                    // Every info posted from here is marked acknowledged.
                    info.acknowledged = Boolean.TRUE;
                    // postValue can be called from any thread, whereas the error path uses
                    // setValue, which must run on the main thread.
                    cloudFunctions.statusEvents.postValue(info);
                }
            } else if (code == 500) {
                cloudFunctions.errorEvents.setValue(6);
            }
        } else {
            // Error code 8 means task.isSuccessful() was false. Code 6 above means the response carried 500.
            cloudFunctions.errorEvents.setValue(8);
        }
    }
}
