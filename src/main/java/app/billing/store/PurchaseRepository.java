/*
 * Process-wide holder of the purchase database, an executor, and two LiveData lists, one per
 * table, each built once in the constructor from a SELECT * query. Observers of subscriptions or
 * onetimePurchases get a recomputed list after Room reports a change to the matching table.
 */
package app.billing.store;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import billing.base.AppExecutors;
import billing.state.InAppInfo;
import billing.state.SubscriptionInfo;
import com.nortator.phinsh.collagemaker.billing.purchases.db.PurchaseDatabase;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class PurchaseRepository {
    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock in
     * getInstance.
     */
    public static volatile PurchaseRepository INSTANCE;
    public final Executor executor;

    public final PurchaseDatabase database;

    public LiveData<List<InAppInfo>> subscriptions;
    public LiveData<List<SubscriptionInfo>> onetimePurchases;

    public PurchaseRepository(final Executor executor, PurchaseDatabase database) {
        this.executor = executor;
        this.database = database;
        SubscriptionDaoImpl subscriptionDao=(SubscriptionDaoImpl)database.subscriptionDao();
        Objects.requireNonNull(subscriptionDao);
        // The query has no bind arguments, so the count is 0; each live data keeps its query and
        // releases it when finalized.
        RoomSQLiteQuery statement= RoomSQLiteQuery.acquire("SELECT * FROM subscriptions", 0);
        subscriptions=new SubscriptionLiveData(subscriptionDao,subscriptionDao.database.getQueryExecutor(),statement).getLiveData();
        OnetimePurchaseDaoImpl onetimePurchaseDao=(OnetimePurchaseDaoImpl)database.oneTimePurchaseDao();
        Objects.requireNonNull(onetimePurchaseDao);
        RoomSQLiteQuery statement2=RoomSQLiteQuery.acquire("SELECT * FROM onetime_purchases",0);
        onetimePurchases=new OnetimePurchaseLiveData(onetimePurchaseDao,onetimePurchaseDao.database.getQueryExecutor(),statement2).getLiveData();
    }
    public static PurchaseRepository getInstance(AppExecutors executor, PurchaseDatabase db) {
        // Double-checked locking: the inner null check stops two threads that both passed the
        // outer one from each building a repository. Later calls return the first instance and
        // ignore their arguments.
        if (INSTANCE == null) {
            synchronized (PurchaseRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PurchaseRepository(executor.singleExecutor, db);
                }
            }
        }
        return INSTANCE;
    }
}
