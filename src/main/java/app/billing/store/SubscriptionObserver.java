package app.billing.store;

import b.c.a.a.a_2;
import b.q.c_2;
import b.w.c_2.c_3;
import java.util.Objects;
import java.util.Set;

/**
 * Watches subscriptions and refreshes its SubscriptionLiveData when that table changes.
 */
public class SubscriptionObserver extends c_3 {
    public final SubscriptionLiveData liveData;
    public SubscriptionObserver(SubscriptionLiveData liveData, String table, String... tables) {
        super(table, tables);
        this.liveData = liveData;
    }

    @Override
    public void a(Set<String> tables) {
        c_2 computable = this.liveData;
        Objects.requireNonNull(computable);
        // run the live data's invalidation right away on the main thread, else post it there
        a_2 taskExecutor = a_2.d();
        Runnable invalidationRunnable = computable.f;
        if (taskExecutor.b()) {
            invalidationRunnable.run();
        } else {
            taskExecutor.a.c(invalidationRunnable);
        }
    }
}
