package app.billing.store;

import b.w.g_2;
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
        repository.database.h(new Runnable() {
            @Override
            public void run() {
                OnetimePurchaseDao onetimePurchaseDao=repository.database.oneTimePurchaseDao();
                String sku;
                sku=DeleteOnetimePurchaseTask.this.sku;
                OnetimePurchaseDaoImpl onetimePurchaseDaoImpl=(OnetimePurchaseDaoImpl)onetimePurchaseDao;
                // The shared statement is taken before b(), so both the failure path and the
                // success path below must give it back.
                e_2 deleteStatement =onetimePurchaseDaoImpl.deleteStatement.a();
                onetimePurchaseDaoImpl.database.b();
                try {
                    // A null sku binds NULL. "sku = NULL" is never true in SQL, so a null sku
                    // deletes no rows.
                    if (sku == null) {
                        deleteStatement.b.bindNull(1);
                    } else {
                        deleteStatement.b.bindString(1, sku);
                    }
                    deleteStatement.a();
                    onetimePurchaseDaoImpl.database.i();
                }
                catch (Throwable throwable) {
                    // On failure, e() runs first, the statement goes back through d(), and the
                    // original throwable is rethrown unchanged.
                    onetimePurchaseDaoImpl.database.e();
                    onetimePurchaseDaoImpl.deleteStatement.d(deleteStatement);
                    throw throwable;
                }
                // On success, e() also runs before the statement is released, keeping the same
                // order as the failure path.
                onetimePurchaseDaoImpl.database.e();
                // release the shared statement lock when this was its cached statement
                g_2 sharedStatement = onetimePurchaseDaoImpl.deleteStatement;
                if (deleteStatement == sharedStatement.c) {
                    sharedStatement.a.set(false);
                }
            }
        });
    }
}
