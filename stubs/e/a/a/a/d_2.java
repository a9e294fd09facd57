package e.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.ResultReceiver;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Plain stand-in for the Play Billing client (short name), with the fields and methods that the app
 * inlines from it. There is no Play Store here: it connects to no store (billing unavailable), has
 * no products and no purchases, and never hands out a buy intent. Only a test's own call may open the
 * store ({@link #storeAvailable}) and give it products or purchases.
 */
public class d_2 extends c_2 {
    /** What a test's own call may give the store; false and empty otherwise. */
    public static boolean storeAvailable;
    public static final List<SkuDetails> products = new ArrayList<>();
    public static final List<Purchase> purchases = new ArrayList<>();

    /** Connection state: 0 disconnected, 2 connected, 3 closed. */
    public int a;
    public String b = "stand-in";
    public final Receiver d = new Receiver();
    public Context e_3;
    public int f;
    public int g;
    /** The bound service: none. */
    public Object h;
    public a_2 i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean q;
    public ExecutorService r;
    public String s;
    public ResultReceiver t;
    private final j_2 listener;

    /**
     * The version argument is ignored.
     */
    public d_2(String version, boolean enablePendingPurchases, int childDirected, Context context,
               j_2 listener, int underAgeOfConsent) {
        q = enablePendingPurchases;
        f = childDirected;
        g = underAgeOfConsent;
        e_3 = context;
        this.listener = listener;
    }

    @Override
    public boolean a() {
        return a == 2;
    }

    @Override
    public Purchase.a_2 b(String skuType) {
        if (!a()) {
            return new Purchase.a_2(null);
        }
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (skuType.equals(typeOf(purchase.b()))) {
                owned.add(purchase);
            }
        }
        return new Purchase.a_2(owned);
    }

    @Override
    public void c(e_2 stateListener) {
        if (!storeAvailable) {
            stateListener.a(x.u);
            return;
        }
        a = 2;
        // All feature flags become true on connect, whereas the library sets them from what the
        // store's service reports.
        j = k = l = m = n = true;
        stateListener.a(x.n);
    }

    /** Hands a result to the purchases listener. */
    public void d(g_2 result) {
        listener.a(result, null);
    }

    /** Runs a request at once and returns its finished future. */
    public <T> Future<T> e(Callable<T> request, long timeoutMillis, Runnable onTimeout) {
        FutureTask<T> task = new FutureTask<>(request);
        task.run();
        return task;
    }

    /** Whether a feature works in VR: no. */
    public g_2 g(String skuType) {
        return x.i;
    }

    /** The result of a request that could not be started. */
    public g_2 h() {
        return x.o;
    }

    /** The answer to every buy-intent request: the store refuses (billing unavailable). */
    static android.os.Bundle refusal() {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("RESPONSE_CODE", x.u.a);
        bundle.putString("DEBUG_MESSAGE", x.u.b);
        return bundle;
    }

    /** The sku type of a product the store lists, else null. */
    String typeOf(String sku) {
        for (SkuDetails details : products) {
            if (details.b.optString("productId").equals(sku)) {
                return details.b.optString("type");
            }
        }
        return null;
    }

    /** Purchase of the given token, else null. */
    Purchase owned(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchase.a().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    /** The store's broadcast receiver: nothing is registered. */
    public static class Receiver {
        public void a() {
        }
    }

    /** The service connection: {@code a} its lock, {@code b} disconnect requested, {@code c} its listener. */
    public static class a_2 implements android.content.ServiceConnection {
        public final Object a = new Object();
        public boolean b;
        public e_2 c;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
