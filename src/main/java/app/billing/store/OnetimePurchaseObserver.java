/*
 * Room invalidation observer that calls invalidate() on its OnetimePurchaseLiveData when a watched
 * table changes, so compute() runs again and reloads onetime_purchases.
 */
package app.billing.store;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import java.util.Objects;
import java.util.Set;

public class OnetimePurchaseObserver extends InvalidationTracker.Observer {
    public final OnetimePurchaseLiveData liveData;
    public OnetimePurchaseObserver(OnetimePurchaseLiveData liveData, String table, String... tables) {
        // table and tables name the watched tables; OnetimePurchaseLiveData passes only
        // onetime_purchases.
        super(table, tables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        ComputableLiveData computable = this.liveData;
        Objects.requireNonNull(computable);
        // runs the live data's invalidation on the main thread
        computable.invalidate();
    }
}
