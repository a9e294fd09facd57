/*
 * Connects billing state to the UI. The constructor takes shared LiveData objects from the
 * BillingManager singleton and the billing.state repository singleton and exposes them as fields,
 * so observers watch the same objects those singletons update. startPurchase and launchPurchase
 * both turn a SKU id into a purchase request: each builds an f_2 whose g field holds the
 * SkuDetails and sends it through the single-delivery purchaseUpdates stream. Errors go out as
 * integer codes on errorCode. startPurchase checks existing purchases first and reads subscription
 * SKU details. launchPurchase reads in-app SKU details and fills c and d from an old SKU id and
 * its token only when that id survives its checks.
 */
package app.billing;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.nortator.phinsh.collagemaker.core.CollageApp;
import com.nortator.phinsh.collagemaker.billing.BillingManager;

import billing.purchase.PurchaseUtils;
import billing.state.InAppInfo;
import billing.state.SubscriptionInfo;
import e.a.a.a.f_2;

import java.util.List;
import java.util.Map;

public class BillingViewModel extends AndroidViewModel {

    public CollageApp app;
    public MutableLiveData<List<Purchase>> purchaseHistory;
    public MutableLiveData<List<Purchase>> pendingPurchases;
    public MutableLiveData<Map<String, SkuDetails>> skuDetails;
    public MutableLiveData<Map<String, SkuDetails>> subsSkuDetails;

    /**
     * The singleton returned for the three objects the app creates; the fields below are read from
     * it once, in the constructor.
     */
    public billing.state.BillingViewModel repository;

    public LiveData<List<InAppInfo>> purchaseDetails;
    public LiveData<List<SubscriptionInfo>> purchaseInfo;
    public LiveData<Boolean> purchasing;
    public LiveData<String> message;
    public LiveData<Boolean> connected;
    /**
     * Built here rather than taken from a singleton, so each view model instance has its own
     * request stream.
     */
    public SingleLiveEvent<f_2> purchaseUpdates = new SingleLiveEvent<>();
    public SingleLiveEvent<String> errorMessages = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> errorCode;

    public BillingViewModel(Application application) {
        super(application);

        // The cast throws ClassCastException if the application object is not a CollageApp.
        this.app = (CollageApp) application;
        // The same LiveData objects the manager holds are assigned, not copies, so updates the
        // manager makes reach this view model's observers.
        this.purchaseHistory = BillingManager.getInstance(app).activePurchases;
        this.pendingPurchases = BillingManager.getInstance(app).inAppPurchases;
        this.skuDetails = BillingManager.getInstance(app).inAppSkuDetails;
        this.subsSkuDetails = BillingManager.getInstance(app).subsSkuDetails;

        this.repository = billing.state.BillingViewModel.getInstance(app.createAdsManager(), app.createBillingClient(), app.createBillingManager());

        this.purchaseDetails = repository.inAppPurchases;
        this.purchaseInfo = repository.subscriptionPurchases;
        this.purchasing = repository.hasPremium;
        this.message = repository.errorMessage;
        this.connected = repository.premiumStatus;
        this.errorCode = repository.errorEvents;
    }

    public void startPurchase(String skuId) {
        // A null result is treated as a failure and reported as code 0 before any SKU lookup.
        List<Purchase> purchases = BillingManager.getInstance(app).queryPurchases();

        if (purchases == null) {
            errorCode.setValue(0);
            return;
        }

        // Returns on the first purchase whose b() equals skuId. A matching pending purchase gives
        // code 4, and a completed one is sent to the repository instead of starting a new
        // purchase.
        for (Purchase purchase : purchases) {
            if (purchase.b().equals(skuId)) {
                // A raw "purchaseState" of 4 marks a pending purchase.
                int state = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                boolean purchased = (state == 1);

                if (purchased) {
                    repository.sendPurchaseEvent(purchase.b(), purchase.a());
                } else {
                    errorCode.setValue(4);
                }
                return;
            }
        }

        // Reached only when no existing purchase matched. Without a loaded map, or with no entry
        // for skuId, the method ends with nothing posted.
        SkuDetails skuInfo = null;
        if (subsSkuDetails.getValue() != null) {
            skuInfo = subsSkuDetails.getValue().get(skuId);
        }

        if (skuInfo != null) {
            f_2 event = new f_2();
            event.a = null;
            event.b = null;
            event.e = null;
            event.c = null;
            event.d = null;
            event.f = 0;
            event.g = skuInfo;
            event.h = false;

            // postValue hands the value to setValue on the main thread, so the single-delivery
            // flag in SingleLiveEvent still applies.
            purchaseUpdates.postValue(event);
        }
    }

    public final void launchPurchase(String skuId, String oldSkuId) {
        // Both lists are read once from their LiveData and may be null if nothing has been loaded
        // yet.
        List<InAppInfo> purchases = purchaseDetails.getValue();
        List<Purchase> activePurchases = purchaseHistory.getValue();

        boolean oldExpired = false;

        if (oldSkuId != null) {
            boolean containsInApp = PurchaseUtils.findByToken(purchases, oldSkuId) != null;
            boolean containsPurchase = PurchaseUtils.containsSku(activePurchases, oldSkuId);
            boolean containsOldSku = containsPurchase && containsInApp;

            oldExpired = containsOldSku && PurchaseUtils.findByToken(purchases, oldSkuId) == null;
        }

        // If the check above does not hold, the old SKU is dropped and the event carries no old id
        // or token.
        if (!oldExpired) {
            oldSkuId = null;
        }

        SkuDetails skuInfo = null;
        if (skuDetails.getValue() != null) {
            skuInfo = skuDetails.getValue().get(skuId);
        }

        // Only in-app SKU details are consulted here. A SKU that is missing from that map ends the
        // call silently.
        if (skuInfo == null) return;

        String oldToken = null;

        // When switching from a different SKU, look up the purchase token of the old one.
        if (oldSkuId != null && !oldSkuId.equals(skuId)) {
            List<Purchase> purchases2 = purchaseHistory.getValue();
            if (purchases2 != null) {
                for (Purchase p : purchases2) {
                    // Takes the token of the first purchase whose b() matches the old id. If none
                    // matches, d stays null while c still holds the old id.
                    if (oldSkuId.equals(p.b())) {
                        oldToken = p.a();
                        break;
                    }
                }
            }
        } else {
            oldSkuId = null;
        }

        f_2 event = new f_2();
        event.a = null;
        event.b = null;
        event.e = null;
        event.c = oldSkuId;
        event.d = oldToken;
        event.f = 0;
        event.g = skuInfo;
        event.h = false;

        purchaseUpdates.postValue(event);
    }
}
