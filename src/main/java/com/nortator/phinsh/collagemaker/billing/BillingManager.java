/*
 * Wraps the billing library client as a lifecycle-aware singleton that publishes purchases and SKU
 * details through LiveData fields. On ON_CREATE it builds the client with purchaseListener, and
 * when the client's a() check fails it connects with clientStateListener. When that listener gets
 * code 0, it queues in-app and subscription SKU detail queries and loads both purchase lists.
 * Purchase callbacks and query results go to updatePurchases, which posts to purchaseEvents,
 * activePurchases and inAppPurchases. SKU callbacks go to updateSkuDetails, which posts product-id
 * maps. launchBillingFlow checks feature support, builds the buy request and starts
 * ProxyBillingActivity, and destroy tears the client down on ON_DESTROY.
 */
package com.nortator.phinsh.collagemaker.billing;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import e.a.a.a.c0;
import e.a.a.a.c_2;
import e.a.a.a.d_2;
import e.a.a.a.e0;
import e.a.a.a.g_2;
import e.a.a.a.j_2;
import e.a.a.a.p;
import e.a.a.a.q;
import e.a.a.a.s;
import e.a.a.a.x;
import app.billing.SingleLiveEvent;

import app.text.StringDecoder;
import app.util.AppUtils;
import billing.purchase.PurchaseUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BillingManager implements LifecycleObserver {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile BillingManager instance;
    public Application application;
    /**
     * Stays null until create() runs, so every method that touches the client expects ON_CREATE to
     * have happened first.
     */
    public c_2 billingClient;
    /**
     * Gets each raw, unfiltered purchase update list from purchaseListener as a one-shot event.
     */
    public SingleLiveEvent<List<Purchase>> purchaseEvents = new SingleLiveEvent<>();
    /**
     * Holds subscription purchases: filtered and merged on purchase updates, replaced outright by
     * queryPurchasesInternal results (listKind 3).
     */
    public MutableLiveData<List<Purchase>> activePurchases = new MutableLiveData<>();
    /**
     * Holds in-app purchases: filtered and merged on purchase updates, replaced outright by
     * queryPurchases results (listKind 4).
     */
    public MutableLiveData<List<Purchase>> inAppPurchases = new MutableLiveData<>();
    /**
     * Maps each productId to its SkuDetails, as posted by updateSkuDetails; subsSkuDetails below
     * has the same shape.
     */
    public MutableLiveData<Map<String, SkuDetails>> inAppSkuDetails = new MutableLiveData<>();
    public MutableLiveData<Map<String, SkuDetails>> subsSkuDetails = new MutableLiveData<>();

    static {
        StringDecoder.decode(4115172093800256066L);
    }

    /**
     * Only stores the application; the billing client itself is built later in create().
     */
    public BillingManager(Application application) {
        this.application = application;
    }

    /**
     * The unlocked null check skips the lock once the instance exists. The second check inside the
     * lock stops two threads that both saw null from building two instances. Only the first call's
     * application is used; later arguments are ignored.
     */
    public static BillingManager getInstance(Application application) {
        if (BillingManager.instance == null) {
            synchronized (BillingManager.class) {
                if (BillingManager.instance == null)
                    BillingManager.instance = new BillingManager(application);
            }
        }
        return BillingManager.instance;
    }

    /**
     * Only result code 0 is handled. A null result or any other code leaves every LiveData
     * untouched, and a null list returns early inside updatePurchases, so nothing is posted.
     */
    public j_2 purchaseListener = new j_2(){
        @Override
        public void a(g_2 result, List<Purchase> list) {
            if(result==null)
                return;

            switch(result.a){

                case 0:

                    if(list == null){
                        updatePurchases(null, 1, 5);
                    }else{
                        updatePurchases(list, 1, 5);
                    }

                    break;
            }

        }
    };


    /**
     * Client state listener
     */
    public e.a.a.a.e_2 clientStateListener = new e.a.a.a.e_2(){

        // On code 0 it queues both SKU detail queries, then loads subscription purchases (listKind
        // 3) and in-app purchases (listKind 4). Other codes do nothing, and no reconnect is
        // attempted here.
        @Override
        public void a(g_2 result) {

            switch(result.a){

                case 0:

                    BillingManager.this.queryInAppSkuDetails();
                    BillingManager.this.queryAppSubsDetails();

                    queryPurchasesInternal(BillingManager.this);

                    BillingManager.this.queryPurchases();
                    break;

            }
        }
    };

    public interface PurchaseListener {}

    public interface SkuListener {
        void onConnectFailure();
    }

    /**
     * Passes the in-app SKU callback to updateSkuDetails with the same decoded key that
     * updateSkuDetails compares against to choose inAppSkuDetails.
     */
    public e.a.a.a.k_2 inAppSkuListener = new e.a.a.a.k_2(){
        @Override
        public void a(g_2 result,  List<SkuDetails> list) {
            updateSkuDetails(BillingManager.this, result, list, StringDecoder.decode(4115169151747658306L));
        }
    };

    /**
     * Same path as inAppSkuListener, but with the key that updateSkuDetails matches to post into
     * subsSkuDetails.
     */
    public e.a.a.a.k_2 subsSkuListener = new e.a.a.a.k_2(){
        @Override
        public void a(g_2 result, List<SkuDetails> list) {
            updateSkuDetails(BillingManager.this, result, list, StringDecoder.decode(4115169138862756418L));
        }
    };

    /**
     * Validates the application and purchaseListener before building the client, then connects
     * only when the client's a() check fails. Connection results arrive in clientStateListener.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create(){

        Application context = this.application;
        j_2 listener = this.purchaseListener;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        this.billingClient = new d_2(null, true, 0, context, listener, 0);

        if (!this.billingClient.a()) {
            this.billingClient.c(clientStateListener);
        }
    }

    /**
     * Acts only when the client's a() check passes. It calls d.a(), detaches and flags the
     * connection, unbinds the service, clears h and shuts down executor r. Any exception is
     * logged, and the finally block sets client.a to 3 even when a step throws.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (this.billingClient.a()) {
            d_2 client = (d_2) this.billingClient;
            try {
                client.d.a();
                d_2.a_2 connection = client.i;
                if (connection != null) {
                    // Clearing c and setting b under connection.a's lock keeps both writes atomic
                    // for any code that synchronizes on that same lock.
                    synchronized (connection.a) {
                        connection.c = null;
                        connection.b = true;
                    }
                }
                // Unbinds only when both i and h are set, then nulls i so a later pass does not
                // unbind the same connection again.
                if (client.i != null && client.h != null) {
                    e.a.a.b.a_2.e("BillingClient", "Unbinding from service.");
                    client.e_3.unbindService(client.i);
                    client.i = null;
                }
                client.h = null;
                ExecutorService executor = client.r;
                if (executor != null) {
                    // shutdownNow interrupts running tasks and drops queued ones; r is then nulled
                    // so the stopped executor is not reused.
                    executor.shutdownNow();
                    client.r = null;
                }
            } catch (Exception exception) {
                String message = String.valueOf(exception);
                // 48 is the exact length of the fixed prefix, so the builder holds the whole
                // message without growing.
                int capacity = message.length() + 48;
                e.a.a.b.a_2.f("BillingClient",
                        new StringBuilder(capacity).append("There was an exception while ending connection: ")
                        .append(message).toString());
            } finally {
                client.a = 3;
            }
        }
    }


    /**
     * Picks a result from the client's flags j, k or m, or from g("inapp") / g("subs"). It uses
     * x.o when the a() check fails and x.s, with a log line, for unknown names. It returns true
     * for any result code other than -2.
     */
    public final boolean isFeatureSupported(String featureType) {
        d_2 client = (d_2) this.billingClient;
        g_2 billingResult;
        if (!client.a()) {
            billingResult = x.o;
        } else {
            switch (featureType) {
                case "subscriptionsUpdate":
                    billingResult = client.k ? x.n : x.i;
                    break;
                case "priceChangeConfirmation":
                    billingResult = client.m ? x.n : x.i;
                    break;
                case "inAppItemsOnVr":
                    billingResult = client.g("inapp");
                    break;
                case "subscriptionsOnVr":
                    billingResult = client.g("subs");
                    break;
                case "subscriptions":
                    billingResult = client.j ? x.n : x.i;
                    break;
                default:
                    e.a.a.b.a_2.f("BillingClient",
                            featureType.length() != 0 ? "Unsupported feature: ".concat(featureType)
                            : new String("Unsupported feature: "));
                    billingResult = x.s;
                    break;
            }
        }
        return billingResult.a != -2;
    }

    /**
     * Sends the purchase only when isFeatureSupported passes for the name chosen by the SKU kind.
     * Failures are reported through client.d(...) rather than thrown, and success starts
     * ProxyBillingActivity with the buy intent.
     */
    public void launchBillingFlow(Activity activity, e.a.a.a.f_2 params){

        boolean result = false;
        if(PurchaseUtils.isRenewableSku(params.a())){
            result = isFeatureSupported(StringDecoder.decode(4115171934886466114L));
        }else if(PurchaseUtils.isOneTimeSku(params.a())){
            result = isFeatureSupported(StringDecoder.decode(4115172012195877442L));
        }
        if(result) {
            params.a();
            this.billingClient.a();
            d_2 client = (d_2) this.billingClient;
            g_2 billingResult;
            if (!client.a()) {
                billingResult = x.o;
                client.d(billingResult);
                return;
            }
            SkuDetails skuDetails = params.g;
            // Taken from the details' JSON "type" field; a null skuDetails gives a null type,
            // which is rejected below.
            String skuType = skuDetails == null ? null : skuDetails.b.optString("type");
            String sku = params.a();
            boolean hasRewardToken = skuDetails != null && skuDetails.b.has("rewardToken");
            // Checks run in order: SKU, type, subscriptions without flag j, replacement without
            // flag k, then extras or a reward token without flag l. The first failure goes to
            // client.d and nothing is launched.
            if (sku == null) {
                e.a.a.b.a_2.f("BillingClient", "Please fix the input params. SKU can't be null.");
                billingResult = x.l;
                client.d(billingResult);
            } else if (skuType == null) {
                e.a.a.b.a_2.f("BillingClient", "Please fix the input params. SkuType can't be null.");
                billingResult = x.m;
                client.d(billingResult);
            } else if (skuType.equals("subs") && !client.j) {
                e.a.a.b.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                billingResult = x.q;
                client.d(billingResult);
            } else {
                boolean isReplacement = params.c != null;
                if (isReplacement && !client.k) {
                    e.a.a.b.a_2.f("BillingClient", "Current client doesn't support subscriptions update.");
                    billingResult = x.r;
                    client.d(billingResult);
                } else if ((params.h || params.b != null || params.a != null || params.e != null || params.f != 0
                        || params.g.b() != null) && !client.l) {
                    e.a.a.b.a_2.f("BillingClient",
                            "Current client doesn't support extra params for buy intent.");
                    billingResult = x.h;
                    client.d(billingResult);
                } else if (hasRewardToken && !client.l) {
                    e.a.a.b.a_2.f("BillingClient",
                            "Current client doesn't support extra params for buy intent.");
                    billingResult = x.h;
                    client.d(billingResult);
                } else {
                    // 41 is the length of "Constructing buy intent for " (28) plus ", item type: "
                    // (13); the SKU and type lengths are added to that.
                    int capacity = sku.length() + 41;
                    e.a.a.b.a_2.e("BillingClient",
                            e.a.b.a.a_2.x(skuType.length() + capacity, "Constructing buy intent for ", sku,
                            ", item type: ", skuType));
                    Future future;
                    // With flag l, each optional extra is added only when set, so empty strings,
                    // false flags and zero codes never reach the Bundle.
                    if (client.l) {
                        boolean newerApiSupported = client.n;
                        boolean pendingPurchasesEnabled = client.q;
                        String libraryVersion = client.b;
                        Bundle extraParams = new Bundle();
                        extraParams.putString("playBillingLibraryVersion", libraryVersion);
                        int prorationMode = params.f;
                        if (prorationMode != 0) {
                            extraParams.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(params.b)) {
                            extraParams.putString("accountId", params.b);
                        }
                        if (!TextUtils.isEmpty(params.e)) {
                            extraParams.putString("obfuscatedProfileId", params.e);
                        }
                        if (params.h) {
                            extraParams.putBoolean("vr", true);
                        }
                        // A single replaced SKU in params.c is sent as a one-element skusToReplace
                        // list.
                        if (!TextUtils.isEmpty(params.c)) {
                            extraParams.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(new String[]{params.c})));
                        }
                        if (!TextUtils.isEmpty(params.d)) {
                            extraParams.putString("oldSkuPurchaseToken", params.d);
                        }
                        if (!TextUtils.isEmpty(params.a)) {
                            extraParams.putString("developerId", params.a);
                        }
                        // enablePendingPurchases is sent only when both n and q are set.
                        if (newerApiSupported && pendingPurchasesEnabled) {
                            extraParams.putBoolean("enablePendingPurchases", true);
                        }
                        if (!skuDetails.b.optString("skuDetailsToken").isEmpty()) {
                            extraParams.putString("skuDetailsToken", skuDetails.b.optString("skuDetailsToken"));
                        }
                        if (!TextUtils.isEmpty(skuDetails.b())) {
                            extraParams.putString("skuPackageName", skuDetails.b());
                        }
                        // childDirected and underAgeOfConsent are sent only with a reward token,
                        // and only when nonzero.
                        if (hasRewardToken) {
                            extraParams.putString("rewardToken", skuDetails.b.optString("rewardToken"));
                            int childDirected = client.f;
                            if (childDirected != 0) {
                                extraParams.putInt("childDirected", childDirected);
                            }
                            int underAgeOfConsent = client.g;
                            if (underAgeOfConsent != 0) {
                                extraParams.putInt("underAgeOfConsent", underAgeOfConsent);
                            }
                        }
                        if (!TextUtils.isEmpty(client.s)) {
                            extraParams.putString("accountName", client.s);
                        }
                        // The API version is 9 when n is set, otherwise 7 for a vr request,
                        // otherwise 6. For example, n false with params.h true gives 7.
                        int apiVersion = client.n ? 9 : params.h ? 7 : 6;
                        // The task gets a 5000 ms limit, and the get below waits the same 5000 ms
                        // for the Bundle.
                        future = client.e(new q(client, apiVersion, sku, skuType, extraParams), 5000L, null);
                    } else {
                        // Without flag l no extras are built: replacements go through p with the
                        // whole params, and other purchases through s with the SKU and type.
                        future = isReplacement ? client.e(new p(client, params, sku), 5000L, null)
                                : client.e(new s(client, sku, skuType), 5000L, null);
                    }
                    try {
                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = e.a.a.b.a_2.d(buyIntentBundle, "BillingClient");
                        String debugMessage = e.a.a.b.a_2.c(buyIntentBundle, "BillingClient");
                        // A nonzero code becomes a new result carrying the bundle's debug message
                        // and is reported through client.d. Capacity 52 is the 41-character prefix
                        // plus up to 11 characters for an int such as -2147483648.
                        if (responseCode != 0) {
                            e.a.a.b.a_2.f("BillingClient",
                                    new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                    .append(responseCode).toString());
                            g_2.a_2 resultBuilder = g_2.a();
                            resultBuilder.a = responseCode;
                            resultBuilder.b = debugMessage;
                            billingResult = resultBuilder.a();
                            client.d(billingResult);
                            return;
                        }
                        // The method returns as soon as the activity starts; it does not wait for
                        // the purchase to finish.
                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                        intent.putExtra("result_receiver", client.t);
                        intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent);
                    } catch (TimeoutException | CancellationException exception) {
                        int messageLength = sku.length() + 68;
                        e.a.a.b.a_2.f("BillingClient",
                                new StringBuilder(messageLength)
                                .append("Time out while launching billing flow: ; for sku: ").append(sku)
                                .append("; try to reconnect").toString());
                        billingResult = x.p;
                        client.d(billingResult);
                        return;
                    } catch (Exception exception) {
                        // 69 is the same sum with the one-character-longer "Exception" wording.
                        int messageLength = sku.length() + 69;
                        e.a.a.b.a_2.f("BillingClient",
                                new StringBuilder(messageLength)
                                .append("Exception while launching billing flow: ; for sku: ").append(sku)
                                .append("; try to reconnect").toString());
                        billingResult = x.o;
                        client.d(billingResult);
                        return;
                    }
                    billingResult = x.n;
                }
            }
        }else {
            // Reached when feature support fails, or when the SKU fits neither PurchaseUtils
            // category so result stays false.
            AppUtils.showStatusToast(activity, 7);
        }
    }

    /**
     * Update Purchases list
     * @param listOf purchases to publish, ignored when null
     * @param updateKind 1 for a purchases update, 2 for a query result
     * @param listKind for a query result, 3 sets the active list and 4 the in-app list
     */
    public final void updatePurchases(  List<Purchase> listOf,  int updateKind, int listKind){


        // A null list is a no-op, so null callbacks and null query results never clear the current
        // LiveData values.
        if((listOf)==null)
            return;

        if(updateKind == 1){


            // The event carries the full list, while each stored list receives only its filtered
            // share.
            this.purchaseEvents.postValue(listOf);


            List<Purchase> activeList = this.activePurchases.getValue();

            // The first update posts the filtered list as is; later ones merge it into the current
            // value with PurchaseUtils.mergePurchases.
            if(activeList==null){

                this.activePurchases.postValue(PurchaseUtils.filterSubscriptions(listOf));
            }else{
                this.activePurchases.postValue(PurchaseUtils.mergePurchases(activeList, PurchaseUtils.filterSubscriptions(listOf)));
            }

            List<Purchase> inAppList = this.inAppPurchases.getValue();

            if(inAppList==null){
                this.inAppPurchases.postValue(PurchaseUtils.filterInApps(listOf));

            }else{
                this.inAppPurchases.postValue(PurchaseUtils.mergePurchases(inAppList, PurchaseUtils.filterInApps(listOf)));
            }

        }else if(updateKind == 2){

            // Query results replace the stored list with no filtering or merging. A listKind other
            // than 3 or 4 posts nothing, and an updateKind other than 1 or 2 does nothing.
            if(listKind == 3){

                this.activePurchases.postValue(listOf);
            }else if(listKind == 4){

                this.inAppPurchases.postValue(listOf);
            }
        }
    }

    /**
     * Query purchases internal
     */
    public static void queryPurchasesInternal(BillingManager manager){

        // When the a() check fails it starts a connection but still queries right away rather than
        // waiting for clientStateListener.
        if(!manager.billingClient.a()){
            manager.billingClient.c(manager.clientStateListener);
        }

        Purchase.a_2 purchasesResult = manager.billingClient.b(StringDecoder.decode(4115169113092952642L));


        // A null result or a null list posts nothing; a non-null list replaces activePurchases
        // (listKind 3).
        if(purchasesResult==null){
            manager.updatePurchases(null, 2, 3);
        }else{

            List<Purchase> listOf = purchasesResult.a;

            if(listOf==null){
                manager.updatePurchases(null, 2, 3);
            }else{
                manager.updatePurchases(listOf, 2, 3);
            }
        }
    }

    /**
     * Query purchases
     */
    public List<Purchase> queryPurchases(){

        // When the a() check fails it only starts a connection and returns null;
        // clientStateListener runs this query again on code 0.
        if(!this.billingClient.a()){
            this.billingClient.c(this.clientStateListener);
        }else{

            Purchase.a_2 purchasesResult = this.billingClient.b(StringDecoder.decode(4115169220467135042L));

            List<Purchase> list = purchasesResult.a;

            // The list is returned only when it is non-null, after being posted to inAppPurchases
            // (listKind 4); a null list returns null.
            if(list==null){

                updatePurchases(null, 2, 4);
            }else{
                updatePurchases(list, 2, 4);

                return purchasesResult.a;
            }
        }

        return null;
    }

    /**
     * Query InApp
     */
    private void queryInAppSkuDetails(){
        // Both in-app ids go into a single query, and its result arrives in inAppSkuListener.
        List<String> itemIds = new ArrayList<>();
        itemIds.add(StringDecoder.decode(4115169194697331266L));
        itemIds.add(StringDecoder.decode(4115169362201055810L));
        querySkuDetailsAsync( StringDecoder.decode(4115169387970859586L), itemIds, this.inAppSkuListener);

    }

    /**
     * Query Subs
     */
    private void queryAppSubsDetails(){

        // All three subscription ids go into a single query, and its result arrives in
        // subsSkuListener.
        List<String> itemIds = new ArrayList<>();

        itemIds.add(StringDecoder.decode(4115169495345041986L));
        itemIds.add(StringDecoder.decode(4115169525409813058L));
        itemIds.add(StringDecoder.decode(4115169628489028162L));

        querySkuDetailsAsync( StringDecoder.decode(4115171917706596930L), itemIds, this.subsSkuListener);
    }


    /**
     * Query SkuDetails Async
     */
    private void querySkuDetailsAsync(String skuType,  List<String> itemIdList, e.a.a.a.k_2 listener){

        // Copies the ids into a fresh ArrayList that is handed to the c0 task.
        ArrayList<String> skuList = new ArrayList<String>(itemIdList);
        d_2 client = (d_2) this.billingClient;

        // Each early path calls the listener with a null list: x.o when the a() check fails, x.g
        // for an empty type, or client.h() when e(...) returns no future. Otherwise the listener
        // goes to c0 and e0 with a 30000 ms limit. A null list posts an empty map only if the code
        // is 0.
        if (!client.a()) {
            listener.a(x.o, null);
        } else if (TextUtils.isEmpty(skuType)) {
            e.a.a.b.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            listener.a(x.g, null);
        } else if ((Future) client.e(new c0(client, skuType, skuList, null, listener), 30000L, new e0(listener)) == null) {
            listener.a(client.h(), null);
        }
    }


    /**
     * Update subs or iap SkuDetails
     */
    public static void updateSkuDetails( BillingManager manager, g_2 billingResult,  List<SkuDetails> list,  String skuType){


        // A null result or nonzero code posts nothing, so earlier maps stay. A code-0 result with
        // a null list posts an empty map, and a skuType matching neither key posts nothing.
        if(billingResult != null && billingResult.a == 0){

            if(list == null){

                if(skuType.equals(StringDecoder.decode(4115169151747658306L))){

                    manager.inAppSkuDetails.postValue(Collections.<String, SkuDetails>emptyMap());
                }else if(skuType.equals( StringDecoder.decode(4115169138862756418L))){

                    manager.subsSkuDetails.postValue(Collections.<String, SkuDetails>emptyMap());
                }

            }else{
                // Entries are keyed by productId, so on duplicates the later one wins: two entries
                // with productId "x" leave only the second in the map.
                Map<String, SkuDetails> itemInfoHashMap = new HashMap<>();

                Iterator<SkuDetails> itr = list.iterator();

                while(itr.hasNext()){

                    SkuDetails skuDetails = itr.next();
                    String skuTitle = skuDetails.b.optString("productId");
                    itemInfoHashMap.put(skuTitle, skuDetails);
                }
                if(skuType.equals( StringDecoder.decode(4115169151747658306L))){

                    manager.inAppSkuDetails.postValue(itemInfoHashMap);
                }else if(skuType.equals( StringDecoder.decode(4115169138862756418L))){

                    manager.subsSkuDetails.postValue(itemInfoHashMap);
                }
            }
        }
    }
}
