package app.billing.store;

import billing.state.InAppInfo;

/**
 * Stores one InAppInfo row through the subscription DAO. The write is wrapped in a Runnable and
 * passed to database.h instead of being run inline.
 */
public class InsertSubscriptionTask implements Runnable{
    public final InAppInfo subscription;

    public final PurchaseRepository repository;

    public InsertSubscriptionTask(PurchaseRepository repository, InAppInfo subscription){
        this.repository = repository;
        this.subscription = subscription;
    }
    @Override
    public void run() {
        repository.database.h(new Runnable() {
            @Override
            public void run() {
                SubscriptionDao subscriptionDao = repository.database.subscriptionDao();
                InAppInfo subscription;
                subscription=InsertSubscriptionTask.this.subscription;
                SubscriptionDaoImpl subscriptionDaoImpl=(SubscriptionDaoImpl)subscriptionDao;
                // The order is b(), then f(), then i() only if the insert returned, then e() in
                // finally on every path. An exception from f() still reaches the caller, after e()
                // has run.
                subscriptionDaoImpl.database.b();
                try {
                    subscriptionDaoImpl.insertionAdapter.f(subscription);
                    subscriptionDaoImpl.database.i();
                }
                finally {
                    subscriptionDaoImpl.database.e();
                }
            }
        });
    }
}
