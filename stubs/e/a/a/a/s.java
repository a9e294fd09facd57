package e.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Plain stand-in for Play Billing's plain buy-intent request (short name): the store refuses. */
public class s implements Callable<Bundle> {
    public s(d_2 client, String sku, String skuType) {
    }

    @Override
    public Bundle call() {
        return d_2.refusal();
    }
}
