package e.a.a.a;

import com.android.billingclient.api.SkuDetails;

/**
 * Plain stand-in for Play Billing's BillingFlowParams (short name): {@code a} developer id,
 * {@code b} account id, {@code c} old sku, {@code d} old purchase token, {@code e} profile id,
 * {@code f} proration mode, {@code g} the product, {@code h} vr.
 */
public class f_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public SkuDetails g;
    public boolean h;

    /** getSku. */
    public String a() {
        return g == null ? null : g.b.optString("productId");
    }
}
