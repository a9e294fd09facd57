/*
 * Recomputes the whole onetime_purchases table as a list of SubscriptionInfo on the executor given
 * to the constructor and publishes it through ComputableLiveData. The first compute() registers an
 * OnetimePurchaseObserver, whose invalidate() call makes a later compute() rerun the query after
 * the table changes. The RoomSQLiteQuery belongs to this object and goes back to its pool in
 * finalize().
 */
package app.billing.store;

import android.database.Cursor;
import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import billing.state.SubscriptionInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class OnetimePurchaseLiveData extends ComputableLiveData {
    public final OnetimePurchaseDaoImpl dao;

    public final RoomSQLiteQuery statement;

    /**
     * Kept in a field because addWeakObserver holds the observer only weakly; without this
     * reference it could be collected and updates would stop.
     */
    public InvalidationTracker.Observer observer;

    public OnetimePurchaseLiveData(OnetimePurchaseDaoImpl dao, Executor executor, RoomSQLiteQuery statement) {
        super(executor);
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object compute() {
        // Registration happens once, lazily; later computes find the field set and skip it.
        if (observer == null) {
            observer = new OnetimePurchaseObserver(this, "onetime_purchases");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        List<SubscriptionInfo> subscriptions;
        RoomDatabase database = dao.database;
        RoomSQLiteQuery statement = this.statement;
        // Throws if reached on the main thread, so the query never blocks it.
        database.assertNotMainThread();
        Cursor cursor = database.query(statement);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("sku");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("purchaseToken");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("acknowledgementState");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("verified");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("primaryKey");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("purchaseState");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("consumptionState");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                SubscriptionInfo subscriptionInfo = new SubscriptionInfo();
                subscriptionInfo.productId=cursor.getString(columnIndexOrThrow);
                subscriptionInfo.purchaseToken=cursor.getString(columnIndexOrThrow2);
                // getInt cannot report NULL, so each nullable column is checked with isNull first
                // to keep null distinct from 0.
                Integer valueOf = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                subscriptionInfo.responseCode=valueOf;
                Integer valueOf2 = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                subscriptionInfo.acknowledged=valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                // primaryKey is read with no null check into retryCount, so a NULL stored by
                // nullif for retryCount 0 comes back as 0.
                subscriptionInfo.retryCount=cursor.getInt(columnIndexOrThrow5);
                Integer valueOf3 = cursor.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow6));
                subscriptionInfo.purchaseState=valueOf3;
                Integer valueOf4 = cursor.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow7));
                subscriptionInfo.acknowledgeState=valueOf4;
                arrayList.add(subscriptionInfo);
            }
            subscriptions = arrayList;
        } finally {
            cursor.close();
        }
        // An empty table yields an empty list; the cursor is closed on both the normal and the
        // throwing path.
        return subscriptions;
    }

    @Override
    public void finalize() {
        statement.release();
    }
}
