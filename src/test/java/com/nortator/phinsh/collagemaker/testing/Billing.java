/*
 * Gives each test fresh billing state and builds store products and purchases from JSON in the
 * form the billing library parses. reset turns off d_2's availability flag, empties its lists and
 * nulls the static instances. product and purchase build the objects a test adds to d_2 or passes
 * to the purchase listener.
 */
package com.nortator.phinsh.collagemaker.testing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.nortator.phinsh.collagemaker.billing.BillingManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.billing.store.PurchaseRepository;
import app.functions.CloudFunctions;
import app.text.StringDecoder;
import e.a.a.a.d_2;

/**
 * The billing of a fresh install for each test: the store closed and empty, and none of the app's
 * billing singletons left over from an earlier test in the same process. The premium flags are left
 * as the app starts them (a test that sets one puts it back). A test that needs products or a
 * purchase gives them to the store itself.
 */
public final class Billing {

    /** The product type and the two plans that the billing manager asks the store for. */
    public static final String PLAN_TYPE = StringDecoder.decode(4115169387970859586L);
    /**
     * Decoded at run time; tests pass them as product ids to product and purchase.
     */
    public static final String MONTHLY = StringDecoder.decode(4115169194697331266L);
    public static final String ANNUAL = StringDecoder.decode(4115169362201055810L);

    private Billing() {
    }

    public static void reset() {
        d_2.storeAvailable = false;
        d_2.products.clear();
        d_2.purchases.clear();
        // Once the static instances are nulled, nothing held by an earlier test's manager, view
        // model, functions or repository is reachable through them.
        BillingManager.instance = null;
        billing.state.BillingViewModel.instance = null;
        CloudFunctions.instance = null;
        PurchaseRepository.INSTANCE = null;
    }

    /** A product as the store lists it. */
    public static SkuDetails product(String id, String type, String price, long micros) throws JSONException {
        // Micros are the price times one million, so 4000000 is 4.00; the currency code is always
        // EUR, whatever the price string shows.
        return new SkuDetails(new JSONObject().put("productId", id).put("type", type).put("price", price)
                .put("price_amount_micros", micros).put("price_currency_code", "EUR").toString());
    }

    /** A bought product as the store reports it. */
    public static Purchase purchase(String id, String token) throws JSONException {
        // Every purchase has purchaseState 0 and is not acknowledged; only the id and the token
        // differ between calls.
        return new Purchase(new JSONObject().put("productId", id).put("purchaseToken", token)
                .put("purchaseState", 0).put("acknowledged", false).toString());
    }
}
