/*
 * Keeps one lazily created, process-wide object that holds an i_2 for the "us-central1" region,
 * together with the LiveData channels that completion callbacks report into: loading,
 * statusEvents, purchaseEvents and the single-delivery errorEvents. pendingCount is shared with
 * those callbacks, which decrement it as each task completes and post false to loading when it
 * reaches zero.
 */
package app.functions;

import app.billing.SingleLiveEvent;
import app.text.StringDecoder;
import androidx.lifecycle.MutableLiveData;
import billing.state.InAppInfo;
import billing.state.SubscriptionInfo;
import com.google.android.gms.common.internal.Preconditions;
import e.d.e.c_2;
import e.d.e.r.i_2;
import e.d.e.r.j_2;

import java.util.concurrent.atomic.AtomicInteger;

public class CloudFunctions {
    // The decoded values are not kept.
    static {
        StringDecoder.decode(4115165230442517058L);
        StringDecoder.decode(4115167511070151234L);
        StringDecoder.decode(4115167635624202818L);
    }

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile CloudFunctions instance = null;

    public i_2 functions;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<InAppInfo> statusEvents = new MutableLiveData<>();
    public MutableLiveData<SubscriptionInfo> purchaseEvents = new MutableLiveData<>();
    public SingleLiveEvent<Integer> errorEvents = new SingleLiveEvent<>();
    public AtomicInteger pendingCount = new AtomicInteger();

    /**
     * The unsynchronized read skips the lock once the instance exists. The second check inside the
     * lock stops two threads that both saw null from building two instances.
     */
    public static CloudFunctions getInstance() {
        if (instance == null) {
            synchronized (CloudFunctions.class) {
                if (instance == null) {
                    instance = new CloudFunctions();
                }
            }
        }
        return instance;
    }

    public CloudFunctions() {
        // Functions instance of the default app for the "us-central1" region, created once per component.
        c_2 firebaseApp = c_2.b();
        Preconditions.checkNotNull(firebaseApp, "You must call FirebaseApp.initializeApp first.");
        firebaseApp.a();
        j_2 component = firebaseApp.d.a(j_2.class);
        Preconditions.checkNotNull(component, "Functions component does not exist.");
        i_2 regionFunctions;
        // Locking the component makes the lookup and the insert a single step, so concurrent
        // constructors reuse one cached entry for the region instead of each creating its own.
        synchronized (component) {
            regionFunctions = component.a.get("us-central1");
            c_2 app = component.d;
            app.a();
            String projectId = app.c.g;
            if (regionFunctions == null) {
                regionFunctions = new i_2(component.d, component.b, projectId, "us-central1", component.c);
                component.a.put("us-central1", regionFunctions);
            }
        }
        functions = regionFunctions;
    }
}
