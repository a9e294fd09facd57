/*
 * Inserts one SubscriptionInfo into the onetime_purchases table as a Runnable, so the caller picks
 * the thread. run() opens a transaction on the repository's database, and inside it the DAO's
 * insertion adapter writes the row under its own beginTransaction/endTransaction pair.
 */
package app.billing.store;

import billing.state.SubscriptionInfo;

public class InsertOnetimePurchaseTask implements Runnable{

    public final SubscriptionInfo onetimePurchase;

    public final PurchaseRepository repository;

    public InsertOnetimePurchaseTask(PurchaseRepository repository, SubscriptionInfo item){
        this.repository = repository;
        this.onetimePurchase = item;
    }
    @Override
    public void run() {
        // The DAO transaction below runs nested inside this one, and an exception from insert()
        // leaves both and reaches whoever ran the task.
        repository.database.runInTransaction(new Runnable() {
            @Override
            public void run() {
                OnetimePurchaseDao onetimePurchaseDao=repository.database.oneTimePurchaseDao();
                SubscriptionInfo onetimePurchase;
                onetimePurchase=InsertOnetimePurchaseTask.this.onetimePurchase;
                // The cast requires oneTimePurchaseDao() to return OnetimePurchaseDaoImpl; any
                // other implementation throws ClassCastException here.
                OnetimePurchaseDaoImpl onetimePurchaseDaoImpl=(OnetimePurchaseDaoImpl)onetimePurchaseDao;
                // Same order as the subscription insert: setTransactionSuccessful() follows only a successful insert(), and
                // the finally block makes endTransaction() run even when insert() throws.
                onetimePurchaseDaoImpl.database.beginTransaction();
                try {
                    onetimePurchaseDaoImpl.insertionAdapter.insert(onetimePurchase);
                    onetimePurchaseDaoImpl.database.setTransactionSuccessful();
                }
                finally {
                    onetimePurchaseDaoImpl.database.endTransaction();
                }
            }
        });
    }
}
