package app.billing.store;

import b.w.b_2;
import b.w.d_2;
import b.w.g_2;
import b.y.a.f.e_2;
import billing.state.SubscriptionInfo;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the onetime_purchases insert adapter and the single delete statement shared by all
 * deletes.
 */
public final class OnetimePurchaseDaoImpl implements OnetimePurchaseDao {
    public final d_2 database;

    public final b_2 insertionAdapter;

    public final g_2 deleteStatement;

    public OnetimePurchaseDaoImpl(d_2 database) {
        this.database = database;
        this.insertionAdapter = new b_2(database) {
            @Override
            public String c() {
                // INSERT OR REPLACE means a row that clashes on a unique key replaces the old row
                // instead of failing. nullif(?, 0) turns a bound 0 into NULL for primaryKey.
                return "INSERT OR REPLACE INTO `onetime_purchases`(`sku`,`purchaseToken`,`acknowledgementState`,`verified`,`primaryKey`,`purchaseState`,`consumptionState`) VALUES (?,?,?,?,nullif(?, 0),?,?)";
            }

            @Override
            public void e(e_2 statement, Object obj) {
                SubscriptionInfo value = (SubscriptionInfo) obj;
                if (value.sku == null) {
                    statement.b.bindNull(1);
                } else {
                    statement.b.bindString(1, value.sku);
                }
                if (value.purchaseToken == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, value.purchaseToken);
                }
                if (value.acknowledgementState == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindLong(3, value.acknowledgementState.intValue());
                }
                Boolean bool = value.verified;
                Integer verifiedValue = bool == null ? null : (bool ? 1 : 0);
                if (verifiedValue == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindLong(4, verifiedValue.intValue());
                }
                // Slot 5 is the primaryKey column and receives retryCount. A retryCount of 0 is
                // stored as NULL through nullif.
                statement.b.bindLong(5, value.retryCount);
                if (value.purchaseState == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindLong(6, value.purchaseState.intValue());
                }
                // acknowledgeState is written to consumptionState, and OnetimePurchaseLiveData
                // reads it back into the same field.
                if (value.acknowledgeState == null) {
                    statement.b.bindNull(7);
                } else {
                    statement.b.bindLong(7, value.acknowledgeState.intValue());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteStatement = new g_2(database) {
            @Override
            public String c() {
                return "DELETE FROM onetime_purchases WHERE sku = ?";
            }
        };
        new AtomicBoolean(false);
    }
}
