package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in for a Play Billing purchase, under the short member names the app calls. The
 * stand-in store sells nothing, so only a test's own call makes one (from its JSON).
 */
public class Purchase {
    /** The purchase's JSON ("productId", "purchaseToken", "purchaseState", "acknowledged"). */
    public final JSONObject c;

    /**
     * Takes only the JSON; Play Billing's constructor also takes the purchase's signature.
     */
    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** getPurchaseToken. */
    public String a() {
        return c.optString("purchaseToken", c.optString("token"));
    }

    /** getSku. */
    public String b() {
        return c.optString("productId");
    }

    /** PurchasesResult: the list of a purchases query, null when the query failed. */
    public static class a_2 {
        public final List<Purchase> a;

        public a_2(List<Purchase> purchases) {
            a = purchases;
        }
    }
}
