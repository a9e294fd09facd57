package app.billing.store;

import androidx.room.SharedSQLiteStatement;
import b.y.a.f.e_2;

/**
 * Removes every onetime_purchases row whose sku equals the given value. If no row matches, nothing
 * changes.
 */
public class DeleteOnetimePurchaseTask implements Runnable{
    public final String sku;

    public final PurchaseRepository repository;

    public DeleteOnetimePurchaseTask(PurchaseRepository repository, String onetimePurchaseSku){
        this.repository = repository;
        this.sku = onetimePurchaseSku;
    }
    @Override
    public void run() {
        repository.database.runInTransaction(new Runnable() {
            @Override
            public void run() {
                OnetimePurchaseDao onetimePurchaseDao=repository.database.oneTimePurchaseDao();
                String sku;
                sku=DeleteOnetimePurchaseTask.this.sku;
                OnetimePurchaseDaoImpl onetimePurchaseDaoImpl=(OnetimePurchaseDaoImpl)onetimePurchaseDao;
                // The shared statement is taken before beginTransaction(), so both the failure path and the
                // success path below must give it back.
                e_2 deleteStatement =new e_2(onetimePurchaseDaoImpl.deleteStatement.acquire());
                onetimePurchaseDaoImpl.database.beginTransaction();
                try {
                    // A null sku binds NULL. "sku = NULL" is never true in SQL, so a null sku
                    // deletes no rows.
                    if (sku == null) {
                        deleteStatement.b.bindNull(1);
                    } else {
                        deleteStatement.b.bindString(1, sku);
                    }
                    deleteStatement.a();
                    onetimePurchaseDaoImpl.database.setTransactionSuccessful();
                }
                catch (Throwable throwable) {
                    // On failure, endTransaction() runs first, the statement goes back through release(), and the
                    // original throwable is rethrown unchanged.
                    onetimePurchaseDaoImpl.database.endTransaction();
                    onetimePurchaseDaoImpl.deleteStatement.release(deleteStatement.b);
                    throw throwable;
                }
                // On success, endTransaction() also runs before the statement is released, keeping the same
                // order as the failure path.
                onetimePurchaseDaoImpl.database.endTransaction();
                // release the shared statement lock when this was its cached statement
                SharedSQLiteStatement sharedStatement = onetimePurchaseDaoImpl.deleteStatement;
                sharedStatement.release(deleteStatement.b);
            }
        });
    }
}
