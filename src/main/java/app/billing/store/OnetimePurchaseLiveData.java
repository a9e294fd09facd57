package app.billing.store;

import android.database.Cursor;
import b.q.c_2;
import b.w.c_2.c_3;
import b.w.d_2;
import b.w.f_2;
import b.y.a.f.a_2;
import b.y.a.f.b_2;
import billing.state.SubscriptionInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Loads the entire onetime_purchases table as a list of SubscriptionInfo. The field pairing
 * matches OnetimePurchaseDaoImpl's insert.
 */
public class OnetimePurchaseLiveData extends c_2 {
    public final OnetimePurchaseDaoImpl dao;

    public final f_2 statement;

    public c_3 observer;

    public OnetimePurchaseLiveData(OnetimePurchaseDaoImpl dao, Executor executor, f_2 statement) {
        super(executor);
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object a() {
        // The observer is created and registered only on the first computation, so later runs add
        // no duplicate observers.
        if (observer == null) {
            observer = new OnetimePurchaseObserver(this, "onetime_purchases");
            dao.database.d.a(observer);
        }
        List<SubscriptionInfo> subscriptions;
        d_2 database = dao.database;
        f_2 statement = this.statement;
        database.a();
        Cursor cursor = ((a_2) ((b_2) database.c).a()).e(statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing. The
            // finally block still closes the cursor.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("sku");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("purchaseToken");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("acknowledgementState");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("verified");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("primaryKey");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("purchaseState");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("consumptionState");
            // An empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                SubscriptionInfo subscriptionInfo = new SubscriptionInfo();
                subscriptionInfo.sku=cursor.getString(columnIndexOrThrow);
                subscriptionInfo.purchaseToken=cursor.getString(columnIndexOrThrow2);
                Integer valueOf = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                subscriptionInfo.acknowledgementState=valueOf;
                Integer valueOf2 = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                // A stored 0 reads back as false and any other number as true. NULL stays null.
                subscriptionInfo.verified=valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                // primaryKey is read without an isNull check, unlike the nullable columns, and
                // goes into retryCount, mirroring the insert binding.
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
        return subscriptions;
    }

    @Override
    public void finalize() {
        statement.R();
    }
}
