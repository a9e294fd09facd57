package e.d.e.r;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import e.d.e.c_2;

/**
 * Plain stand-in for Firebase Functions (short name), as CloudFunctions and BillingViewModel inline
 * it. Its server is the purchase-validation server, which always refuses (see {@link f_2}).
 */
public final class i_2 {
    /** Completes once the client is ready to call: there is nothing to install, so at once. */
    public static final TaskCompletionSource<Void> h = new TaskCompletionSource<>();

    static {
        h.setResult(null);
    }

    public i_2(c_2 app, Context context, String projectId, String region, Object contextProvider) {
    }
}
