/*
 * Holds the two prepared SQL operations for the onetime_purchases table: an upsert that maps a
 * SubscriptionInfo onto seven columns, and a delete by sku. The insert and delete tasks reach into
 * these public fields directly and wrap each use in their own transaction, so this class runs no
 * SQL by itself.
 */
package app.billing.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import b.y.a.f.e_2;
import billing.state.SubscriptionInfo;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OnetimePurchaseDaoImpl implements OnetimePurchaseDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public OnetimePurchaseDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces a row that clashes on a unique key instead of
                // failing. nullif turns a bound 0 into NULL in primaryKey, e.g. retryCount 0
                // stores NULL while retryCount 5 stores 5.
                return "INSERT OR REPLACE INTO `onetime_purchases`(`sku`,`purchaseToken`,`acknowledgementState`,`verified`,`primaryKey`,`purchaseState`,`consumptionState`) VALUES (?,?,?,?,nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement framework, Object obj) {
                // Placeholder indexes follow the column list, but field and column names differ:
                // responseCode goes to acknowledgementState, acknowledged to verified, retryCount
                // to primaryKey, acknowledgeState to consumptionState. Each nullable field binds
                // NULL when null.
                e_2 statement = new e_2(framework);
                SubscriptionInfo value = (SubscriptionInfo) obj;
                if (value.productId == null) {
                    statement.b.bindNull(1);
                } else {
                    statement.b.bindString(1, value.productId);
                }
                if (value.purchaseToken == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, value.purchaseToken);
                }
                if (value.responseCode == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindLong(3, value.responseCode.intValue());
                }
                Boolean bool = value.acknowledged;
                // A Boolean is stored as 1 for true, 0 for false and NULL for null;
                // OnetimePurchaseLiveData turns it back with != 0.
                Integer verifiedValue = bool == null ? null : (bool ? 1 : 0);
                if (verifiedValue == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindLong(4, verifiedValue.intValue());
                }
                statement.b.bindLong(5, value.retryCount);
                if (value.purchaseState == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindLong(6, value.purchaseState.intValue());
                }
                if (value.acknowledgeState == null) {
                    statement.b.bindNull(7);
                } else {
                    statement.b.bindLong(7, value.acknowledgeState.intValue());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM onetime_purchases WHERE sku = ?";
            }
        };
        new AtomicBoolean(false);
    }
}
