package e.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Plain stand-in for Play Billing's replace-sku buy-intent request (short name): the store refuses. */
public class p implements Callable<Bundle> {
    public p(d_2 client, f_2 params, String sku) {
    }

    @Override
    public Bundle call() {
        return d_2.refusal();
    }
}
