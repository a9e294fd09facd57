package e.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Plain stand-in for Play Billing's buy-intent request with extra params (short name): the store refuses. */
public class q implements Callable<Bundle> {
    public q(d_2 client, int apiVersion, String sku, String skuType, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        return d_2.refusal();
    }
}
