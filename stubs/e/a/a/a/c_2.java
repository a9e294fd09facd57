package e.a.a.a;

import com.android.billingclient.api.Purchase;

/** Plain stand-in for Play Billing's BillingClient (short name); {@link d_2} is the client. */
public abstract class c_2 {
    /** isReady. */
    public abstract boolean a();

    /** queryPurchases of one sku type. */
    public abstract Purchase.a_2 b(String skuType);

    /** startConnection. */
    public abstract void c(e_2 listener);
}
