package app.billing.store;

import androidx.room.SharedSQLiteStatement;
import b.y.a.f.e_2;

/**
 * Removes every subscriptions row whose sku equals the given value. If no row matches, nothing
 * changes.
 */
public class DeleteSubscriptionTask implements Runnable{
    public final String sku;

    public final PurchaseRepository repository;

    public DeleteSubscriptionTask(PurchaseRepository repository, String sku){
        this.repository = repository;
        this.sku = sku;
    }
    @Override
    public void run() {
        repository.database.runInTransaction(new Runnable() {
            @Override
            public void run() {
                SubscriptionDao subscriptionDao=repository.database.subscriptionDao();
                String sku;
                sku=DeleteSubscriptionTask.this.sku;
                SubscriptionDaoImpl subscriptionDaoImpl=(SubscriptionDaoImpl)subscriptionDao;
                // The shared statement is taken before beginTransaction(), so both exit paths below must give it
                // back.
                e_2 deleteStatement=new e_2(subscriptionDaoImpl.deleteStatement.acquire());
                subscriptionDaoImpl.database.beginTransaction();
                try {
                    // A null sku binds NULL, and "sku = NULL" never matches, so a null sku deletes
                    // nothing.
                    if (sku == null) {
                        deleteStatement.b.bindNull(1);
                    } else {
                        deleteStatement.b.bindString(1, sku);
                    }
                    deleteStatement.a();
                    subscriptionDaoImpl.database.setTransactionSuccessful();
                }
                catch (Throwable throwable) {
                    // On failure, endTransaction() runs, the statement returns through release(), and the same
                    // throwable propagates.
                    subscriptionDaoImpl.database.endTransaction();
                    subscriptionDaoImpl.deleteStatement.release(deleteStatement.b);
                    throw throwable;
                }
                // On success, endTransaction() runs before the statement is released, in the same order as on
                // failure.
                subscriptionDaoImpl.database.endTransaction();
                // release the shared statement lock when this was its cached statement
                SharedSQLiteStatement sharedStatement = subscriptionDaoImpl.deleteStatement;
                sharedStatement.release(deleteStatement.b);
            }
        });
    }
}
