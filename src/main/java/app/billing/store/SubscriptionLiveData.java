/*
 * Loads every subscriptions row as an InAppInfo list on the executor given to the constructor and
 * publishes it through ComputableLiveData. The first compute() registers a SubscriptionObserver,
 * and each invalidate() it triggers makes compute() run the query again, so the list follows
 * inserts and deletes made through SubscriptionDaoImpl. The RoomSQLiteQuery belongs to this object
 * and goes back to its pool in finalize().
 */
package app.billing.store;

import android.database.Cursor;
import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import billing.state.InAppInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class SubscriptionLiveData extends ComputableLiveData {
    public final SubscriptionDaoImpl dao;

    public final RoomSQLiteQuery statement;

    /**
     * Held here because addWeakObserver keeps only a weak reference; without this field the
     * observer could be collected and updates would stop.
     */
    public InvalidationTracker.Observer observer;

    public SubscriptionLiveData(SubscriptionDaoImpl dao, Executor executor, RoomSQLiteQuery statement) {
        super(executor);
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object compute() {
        // Registered once on the first compute; the null check skips it afterwards.
        if (observer == null) {
            observer = new SubscriptionObserver(this, "subscriptions");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        List<InAppInfo> plans;
        RoomDatabase database = dao.database;
        RoomSQLiteQuery statement = this.statement;
        // Throws when run on the main thread, keeping the database query off it.
        database.assertNotMainThread();
        Cursor cursor = database.query(statement);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("sku");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("purchaseToken");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("acknowledgementState");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("verified");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("primaryKey");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("isEntitlementActive");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("isGracePeriod");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("expiryTimeMillis");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("autoRenewing");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("paymentState");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("purchaseType");
            // The list is sized from the row count; an empty table returns an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                InAppInfo subscriptionInfo = new InAppInfo();
                subscriptionInfo.productId=cursor.getString(columnIndexOrThrow);
                subscriptionInfo.purchaseToken=cursor.getString(columnIndexOrThrow2);
                // Each nullable column is tested with isNull because getInt gives 0 for NULL,
                // which would erase the difference between missing and zero.
                Integer valueOf = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                subscriptionInfo.responseCode=valueOf;
                Integer valueOf2 = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                // Stored 1 and 0 become true and false; any other nonzero value also reads as
                // true.
                subscriptionInfo.acknowledged=valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                // primaryKey has no null check, so the NULL that nullif writes for retries 0 reads
                // back as 0.
                subscriptionInfo.retries=cursor.getInt(columnIndexOrThrow5);
                Integer valueOf3 = cursor.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow6));
                subscriptionInfo.isAutoRenewing=valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                Integer valueOf4 = cursor.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow7));
                subscriptionInfo.isTrial=valueOf4 == null ? null : Boolean.valueOf(valueOf4.intValue() != 0);
                // expiryTimeMillis is read with getLong so large millisecond values are not cut
                // down to int.
                subscriptionInfo.expiryTime=cursor.isNull(columnIndexOrThrow8) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow8));
                Integer valueOf5 = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                subscriptionInfo.isPending=valueOf5 == null ? null : Boolean.valueOf(valueOf5.intValue() != 0);
                Integer valueOf6 = cursor.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow10));
                subscriptionInfo.paymentState=valueOf6;
                Integer valueOf7 = cursor.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow11));
                subscriptionInfo.cancelReason=valueOf7;
                arrayList.add(subscriptionInfo);
            }
            plans = arrayList;
        } finally {
            // Closing in finally frees the cursor even when a column lookup throws.
            cursor.close();
        }
        return plans;
    }

    @Override
    public void finalize() {
        statement.release();
    }
}
