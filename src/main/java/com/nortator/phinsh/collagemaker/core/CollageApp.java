/*
 * Application object that creates the app's billing, purchase storage and cloud-function helpers
 * through their getInstance factories, and sets up analytics at startup. createAdsManager builds a
 * PurchaseRepository from this object's executors and the PurchaseDatabase.
 */
package com.nortator.phinsh.collagemaker.core;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nortator.phinsh.collagemaker.billing.BillingManager;
import com.nortator.phinsh.collagemaker.billing.purchases.db.PurchaseDatabase;

import billing.base.AppExecutors;
import app.functions.CloudFunctions;
import app.billing.store.PurchaseRepository;

public class CollageApp extends MultiDexApplication {

    public final AppExecutors settings = new AppExecutors();
    /**
     * Static and set in onCreate, so it stays null until the application has been created.
     */
    public static FirebaseAnalytics analytics;

    public BillingManager createBillingManager() {
        return BillingManager.getInstance(this);
    }

    public PurchaseDatabase createPurchaseDatabase() {
        return PurchaseDatabase.getInstance(this);
    }

    public PurchaseRepository createAdsManager() {
        return PurchaseRepository.getInstance(settings, createPurchaseDatabase());
    }

    public CloudFunctions createBillingClient() {
        return CloudFunctions.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = FirebaseAnalytics.getInstance(this);
        // Lets AppCompat load vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
