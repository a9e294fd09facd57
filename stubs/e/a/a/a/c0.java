package e.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Plain stand-in for Play Billing's product-details request (short name): answers from the store's list. */
public class c0 implements Callable<Void> {
    private final String skuType;
    private final List<String> skus;
    private final k_2 listener;

    /**
     * Ignores the client and the fourth argument; matches come from the static products list, not
     * a store query.
     */
    public c0(d_2 client, String skuType, List<String> skus, String unused, k_2 listener) {
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : d_2.products) {
            if (skuType.equals(details.b.optString("type")) && skus.contains(details.b.optString("productId"))) {
                found.add(details);
            }
        }
        listener.a(x.n, found);
        return null;
    }
}
