package e.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

/** Plain stand-in for Play Billing's consume request (short name): uses up a purchase the store holds. */
public class h0 implements Callable<Void> {
    private final d_2 client;
    private final h_2 params;
    private final i_2 listener;

    public h0(d_2 client, h_2 params, i_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        Purchase purchase = client.owned(params.a);
        if (purchase == null) {
            listener.a(x.v, params.a);
        } else {
            d_2.purchases.remove(purchase);
            listener.a(x.n, params.a);
        }
        return null;
    }
}
