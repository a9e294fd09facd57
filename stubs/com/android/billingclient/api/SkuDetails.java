package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in for a Play Billing product's details, under the short member names the app calls.
 * The stand-in store lists no products, so only a test's own call makes one (from its JSON).
 */
public class SkuDetails {
    /** The details' JSON ("productId", "type", "price", "price_amount_micros", ...). */
    public final JSONObject b;

    /**
     * Unchecked here; Play Billing throws IllegalArgumentException on an empty productId.
     */
    public SkuDetails(String json) throws JSONException {
        b = new JSONObject(json);
    }

    /** getPrice. */
    public String a() {
        return b.optString("price");
    }

    /** The package name of the product. */
    public String b() {
        return b.optString("packageName");
    }
}
