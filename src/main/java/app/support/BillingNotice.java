/*
 * Logs a warning under the tag BillingNotice and does nothing else; the class holds no state.
 */
package app.support;

import android.util.Log;

/**
 * Notes that the billing client was not ready for a request; the request's own failure path tells
 * the user.
 */
public final class BillingNotice {

    private BillingNotice() {
    }

    public static void onUnavailable() {
        Log.w("BillingNotice", "Billing client is not ready");
    }
}
