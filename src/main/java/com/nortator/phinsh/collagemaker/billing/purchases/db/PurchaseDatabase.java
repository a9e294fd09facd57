/*
 * Gives the process one lazily built Room database for purchases and exposes its two DAOs. Room
 * finds the implementation by adding _Impl to this class's name in the same package.
 */
package com.nortator.phinsh.collagemaker.billing.purchases.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.billing.store.OnetimePurchaseDao;
import app.billing.store.SubscriptionDao;

/**
 * The purchase store: the tables {@code subscriptions} and {@code onetime_purchases}, one database
 * per process. Room builds {@link PurchaseDatabase_Impl}.
 */
public abstract class PurchaseDatabase extends RoomDatabase {

    /**
     * volatile makes the fully built instance visible to other threads, which the double-checked
     * locking below depends on.
     */
    private static volatile PurchaseDatabase instance;

    public abstract SubscriptionDao subscriptionDao();

    public abstract OnetimePurchaseDao oneTimePurchaseDao();

    public static PurchaseDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (PurchaseDatabase.class) {
                if (instance == null) {
                    // The application context is passed instead of the caller's, so the database
                    // never holds on to an activity; the database file is named purchases.db.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            PurchaseDatabase.class, "purchases.db").build();
                }
            }
        }
        return instance;
    }
}
