package e.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

import org.json.JSONException;

/** Plain stand-in for Play Billing's acknowledge request (short name): marks a purchase the store holds. */
public class i0 implements Callable<Void> {
    private final d_2 client;
    private final a_2 params;
    private final b_2 listener;

    public i0(d_2 client, a_2 params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        Purchase purchase = client.owned(params.b);
        if (purchase == null) {
            listener.a(x.v);
        } else {
            // Edits the held Purchase's JSON directly; the library leaves existing Purchase
            // objects unchanged.
            purchase.c.put("acknowledged", true);
            listener.a(x.n);
        }
        return null;
    }
}
