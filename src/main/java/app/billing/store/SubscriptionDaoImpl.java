/*
 * Holds the prepared SQL operations for the subscriptions table: an upsert mapping an InAppInfo
 * onto eleven columns, and a delete by sku. The insert and delete subscription tasks use these
 * public fields directly and wrap each use in a transaction, so this class runs no SQL on its own.
 */
package app.billing.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import b.y.a.f.e_2;
import billing.state.InAppInfo;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SubscriptionDaoImpl implements SubscriptionDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public SubscriptionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row that clashes on a unique key; nullif stores a
                // bound 0 as NULL in primaryKey, so retries 0 writes NULL and retries 3 writes 3.
                return "INSERT OR REPLACE INTO `subscriptions`(`sku`,`purchaseToken`,`acknowledgementState`,`verified`,`primaryKey`,`isEntitlementActive`,`isGracePeriod`,`expiryTimeMillis`,`autoRenewing`,`paymentState`,`purchaseType`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement framework, Object obj) {
                // Indexes follow the column list, but field and column names differ: responseCode
                // to acknowledgementState, acknowledged to verified, retries to primaryKey,
                // isAutoRenewing to isEntitlementActive, isTrial to isGracePeriod, expiryTime to
                // expiryTimeMillis, isPending to autoRenewing, cancelReason to purchaseType.
                // Reordering either side shifts every later value into the wrong column.
                e_2 statement = new e_2(framework);
                InAppInfo value = (InAppInfo) obj;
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
                // Booleans are stored as 1, 0, or NULL for a null field; SubscriptionLiveData
                // turns them back with != 0, so any nonzero value reads as true.
                Integer verifiedValue = bool == null ? null : (bool ? 1 : 0);
                if (verifiedValue == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindLong(4, verifiedValue.intValue());
                }
                statement.b.bindLong(5, value.retries);
                Boolean bool2 = value.isAutoRenewing;
                Integer isAutoRenewingValue = bool2 == null ? null : (bool2 ? 1 : 0);
                if (isAutoRenewingValue == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindLong(6, isAutoRenewingValue.intValue());
                }
                Boolean bool3 = value.isTrial;
                Integer isTrialValue = bool3 == null ? null : (bool3 ? 1 : 0);
                if (isTrialValue == null) {
                    statement.b.bindNull(7);
                } else {
                    statement.b.bindLong(7, isTrialValue.intValue());
                }
                // expiryTime is bound as a full long, unlike the int-valued columns, so no
                // millisecond value is narrowed.
                Long longValue = value.expiryTime;
                if (longValue == null) {
                    statement.b.bindNull(8);
                } else {
                    statement.b.bindLong(8, longValue);
                }
                Boolean bool4 = value.isPending;
                Integer isPendingValue = bool4 == null ? null : (bool4 ? 1 : 0);
                if (isPendingValue == null) {
                    statement.b.bindNull(9);
                } else {
                    statement.b.bindLong(9, isPendingValue.intValue());
                }
                if (value.paymentState == null) {
                    statement.b.bindNull(10);
                } else {
                    statement.b.bindLong(10, value.paymentState.intValue());
                }
                if (value.cancelReason == null) {
                    statement.b.bindNull(11);
                } else {
                    statement.b.bindLong(11, value.cancelReason.intValue());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Binding NULL to this sku parameter matches no rows, since sku = NULL is never
                // true in SQL.
                return "DELETE FROM subscriptions WHERE sku = ?";
            }
        };
        new AtomicBoolean(false);
    }
}
