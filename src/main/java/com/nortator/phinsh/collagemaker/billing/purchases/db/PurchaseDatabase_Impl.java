/*
 * Supplies what Room needs to run the purchase database: an open helper that creates or drops both
 * tables at schema version 1, an invalidation tracker over the same tables, a clear-all that runs
 * in one transaction, and lazily made DAOs. The table names must match across the create, drop and
 * delete statements and the tracker.
 */
package com.nortator.phinsh.collagemaker.billing.purchases.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.billing.store.OnetimePurchaseDao;
import app.billing.store.OnetimePurchaseDaoImpl;
import app.billing.store.SubscriptionDao;
import app.billing.store.SubscriptionDaoImpl;

/**
 * The Room implementation of {@link PurchaseDatabase}, written by hand for the hand-written DAOs:
 * it creates the two tables that they query and hands out one DAO of each kind.
 */
public final class PurchaseDatabase_Impl extends PurchaseDatabase {

    /**
     * Only primaryKey is NOT NULL; with AUTOINCREMENT, SQLite picks its value and never reuses
     * one.
     */
    private static final String CREATE_SUBSCRIPTIONS = "CREATE TABLE IF NOT EXISTS `subscriptions` ("
            + "`sku` TEXT, `purchaseToken` TEXT, `acknowledgementState` INTEGER, `verified` INTEGER, "
            + "`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isEntitlementActive` INTEGER, "
            + "`isGracePeriod` INTEGER, `expiryTimeMillis` INTEGER, `autoRenewing` INTEGER, "
            + "`paymentState` INTEGER, `purchaseType` INTEGER)";
    /**
     * Shares its first five columns with subscriptions and adds purchaseState and
     * consumptionState.
     */
    private static final String CREATE_ONETIME_PURCHASES = "CREATE TABLE IF NOT EXISTS `onetime_purchases` ("
            + "`sku` TEXT, `purchaseToken` TEXT, `acknowledgementState` INTEGER, `verified` INTEGER, "
            + "`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `purchaseState` INTEGER, "
            + "`consumptionState` INTEGER)";

    /**
     * volatile supports the double-checked creation in the getters below.
     */
    private volatile SubscriptionDao subscriptionDao;
    private volatile OnetimePurchaseDao oneTimePurchaseDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version that Room compares with the version stored on disk.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run without failing on a file that already has the
                // tables.
                db.execSQL(CREATE_SUBSCRIPTIONS);
                db.execSQL(CREATE_ONETIME_PURCHASES);
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this when it drops the schema and builds it again.
                db.execSQL("DROP TABLE IF EXISTS `subscriptions`");
                db.execSQL("DROP TABLE IF EXISTS `onetime_purchases`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open database in RoomDatabase's mDatabase and then sets up change
                // tracking on it, each time the file opens.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        // RoomOpenHelper stores the identity hash when the database is created and compares it on
        // every open. A stored hash that differs makes the open fail, so a schema change needs a
        // new hash as well as a new version.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "purchases-1", "purchases-1"))
                .build();
        // The factory from the builder's configuration makes the actual helper; configuration.name
        // is the file name that was passed to Room.databaseBuilder.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observing queries are told about changes to these two tables.
        return new InvalidationTracker(this, "subscriptions", "onetime_purchases");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed on the
        // builder.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: endTransaction in the finally block rolls back
            // unless setTransactionSuccessful was reached, so either both tables are emptied or
            // neither is.
            beginTransaction();
            db.execSQL("DELETE FROM `subscriptions`");
            db.execSQL("DELETE FROM `onetime_purchases`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public SubscriptionDao subscriptionDao() {
        // The unlocked read is fast once the DAO exists, and the lock on this database ensures
        // only one DAO is ever created.
        if (subscriptionDao == null) {
            synchronized (this) {
                if (subscriptionDao == null) {
                    // Each DAO is given this database to run its statements on.
                    subscriptionDao = new SubscriptionDaoImpl(this);
                }
            }
        }
        return subscriptionDao;
    }

    @Override
    public OnetimePurchaseDao oneTimePurchaseDao() {
        if (oneTimePurchaseDao == null) {
            synchronized (this) {
                if (oneTimePurchaseDao == null) {
                    oneTimePurchaseDao = new OnetimePurchaseDaoImpl(this);
                }
            }
        }
        return oneTimePurchaseDao;
    }
}
