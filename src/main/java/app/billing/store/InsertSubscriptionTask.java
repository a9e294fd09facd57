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
        repository.database.runInTransaction(new Runnable() {
            @Override
            public void run() {
                SubscriptionDao subscriptionDao = repository.database.subscriptionDao();
                InAppInfo subscription;
                subscription=InsertSubscriptionTask.this.subscription;
                SubscriptionDaoImpl subscriptionDaoImpl=(SubscriptionDaoImpl)subscriptionDao;
                // The order is beginTransaction(), then insert(), then setTransactionSuccessful() only if the insert returned, then endTransaction() in
                // finally on every path. An exception from insert() still reaches the caller, after endTransaction()
                // has run.
                subscriptionDaoImpl.database.beginTransaction();
                try {
                    subscriptionDaoImpl.insertionAdapter.insert(subscription);
                    subscriptionDaoImpl.database.setTransactionSuccessful();
                }
                finally {
                    subscriptionDaoImpl.database.endTransaction();
                }
            }
        });
    }
}
