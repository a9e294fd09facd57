/*
 * Keeps purchase state for the billing screens as one shared instance. It merges stored records
 * from the repository, purchase lists from the billing manager and events from the cloud functions
 * into mediator LiveData. It reacts to each event by rewriting the stored record, acknowledging or
 * consuming the purchase and updating the premium flags. Repository writes go through the
 * repository's executor. Billing requests report back through AcknowledgeCallback and
 * ConsumeCallback, which clear isBusy. Purchases are sent for validation through
 * sendPurchaseEvent.
 */
package billing.state;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.nortator.phinsh.collagemaker.core.CollageApp;
import com.nortator.phinsh.collagemaker.billing.BillingManager;

import app.support.BillingNotice;
import app.text.StringDecoder;
import app.util.AppUtils;

import app.billing.SingleLiveEvent;
import billing.purchase.AcknowledgeCallback;
import billing.purchase.ConsumeCallback;
import billing.purchase.PurchaseUtils;
import app.functions.CloudFunctions;
import app.functions.ProductCallback;
import app.functions.ValidationCallback;
import app.billing.store.DeleteOnetimePurchaseTask;
import app.billing.store.DeleteSubscriptionTask;
import app.billing.store.InsertOnetimePurchaseTask;
import app.billing.store.InsertSubscriptionTask;
import app.billing.store.OnetimePurchaseMapper;
import app.billing.store.PurchaseRepository;
import app.billing.store.SubscriptionMapper;

import e.a.a.a.g0;
import e.a.a.a.h0;
import e.a.a.a.h_2;
import e.a.a.a.i0;
import e.a.a.a.l0;
import e.a.a.a.x;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import e.d.e.r.i_2;
import e.d.e.r.m;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public class BillingViewModel {

    /**
     * Volatile, so the double-checked read in getInstance sees a fully built instance.
     */
    public static volatile BillingViewModel instance = null;
    public final PurchaseRepository dataSource;
    public final BillingManager billingClient;

    /**
     * This is the same event object as cloudFunctions.errorEvents, so codes set here and codes set
     * there go to one stream.
     */
    public SingleLiveEvent<Integer> errorEvents;
    public CloudFunctions remoteConfig;

    /**
     * Only the repository source posts a value here; the other two sources only queue repository
     * writes.
     */
    public MediatorLiveData<List<InAppInfo>> inAppPurchases = new MediatorLiveData<>();
    /**
     * Only the repository source posts a value here; the other two sources only queue repository
     * writes or send requests.
     */
    public MediatorLiveData<List<SubscriptionInfo>> subscriptionPurchases = new MediatorLiveData<>();
    /**
     * True while the cloud functions are loading or isBusy is set.
     */
    public MediatorLiveData<Boolean> hasPremium = new MediatorLiveData<>();

    /**
     * Set true when an acknowledge or consume request starts, and set false when its reply
     * arrives.
     */
    public MutableLiveData<Boolean> isBusy = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> premiumStatus = new MutableLiveData<>();

    static {
        StringDecoder.decode(4115164173880562242L);
    }

    /**
     * Only the first call builds the instance; later calls return it and ignore their arguments.
     */
    public static BillingViewModel getInstance(PurchaseRepository repository,
                                               CloudFunctions cloudFunctions,
                                               BillingManager billingManager) {
        if (instance == null) {
            synchronized (BillingViewModel.class) {
                if (instance == null) {
                    instance = new BillingViewModel(repository, cloudFunctions, billingManager);
                }
            }
        }
        return instance;
    }

    public BillingViewModel(PurchaseRepository repository,
                            CloudFunctions cloudFunctions,
                            BillingManager client) {
        dataSource = repository;
        remoteConfig = cloudFunctions;
        billingClient = client;

        errorEvents = cloudFunctions.errorEvents;

        // Each hasPremium source recomputes from both inputs and reads the other input's current
        // value, treating null as false. Example: loading posts false while isBusy is null, so
        // hasPremium gets false; if either is true, it gets true. The emitted value is unboxed, so
        // it must not be null.
        hasPremium.addSource(cloudFunctions.loading, new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean loading = (Boolean) o;
                boolean isBusy = BillingViewModel.this.isBusy.getValue() != null
                        ? BillingViewModel.this.isBusy.getValue()
                        : false;

                if (!loading && !isBusy) {
                    hasPremium.postValue(false);
                } else {
                    hasPremium.postValue(true);
                }
            }
        });

        hasPremium.addSource(this.isBusy, new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean isBusy = (Boolean) o;
                boolean isLoading = cloudFunctions.loading.getValue() != null
                        ? cloudFunctions.loading.getValue()
                        : false;

                if (!isLoading && !isBusy) {
                    hasPremium.postValue(false);
                } else {
                    hasPremium.postValue(true);
                }
            }
        });

        inAppPurchases.addSource(dataSource.subscriptions, new Observer() {
                @Override
                public void onChanged(Object o) {
                    List<InAppInfo> value = (List<InAppInfo>) o;
                    inAppPurchases.postValue(value);
                }
            });

        // For a non-null status record, this replaces the stored copy and acknowledges it if its
        // responseCode is still 0. It calls setPremium(false) for an acknowledged, auto-renewing
        // subscription id. It then drops the stored copy if activePurchases no longer lists it.
        inAppPurchases.addSource(cloudFunctions.statusEvents, new Observer() {
            @Override
            public void onChanged(Object o) {
                InAppInfo value = (InAppInfo) o;

                if (value != null) {
                    // Removal of any stored record with this product id is queued ahead of the
                    // insert, so the event's record takes its place.
                    dataSource.executor.execute(new DeleteSubscriptionTask(dataSource, value.productId));
                    dataSource.executor.execute(new InsertSubscriptionTask(dataSource, value));
                    acknowledgePurchase(value);

                    if (PurchaseUtils.isSubscriptionSku(value.productId)) {
                        // Both Booleans are unboxed, so they must be set on records with a
                        // subscription id.
                        if (value.acknowledged && value.isAutoRenewing) {
                            setPremium(false);
                        }
                    }

                    consumeIfNeeded(value);
                }
            }
        });

        // Stores each active purchase whose b() value matches no productId in the current list.
        // While the list has no value yet, every active purchase is stored. Example: stored [X]
        // and active [X, Y] store only Y.
        inAppPurchases.addSource(billingClient.activePurchases, new Observer() {
            @Override
            public void onChanged(Object o) {
                List<Purchase> value = (List<Purchase>) o;
                List<InAppInfo> subscriptions = inAppPurchases.getValue();

                if (subscriptions == null) {
                    for (Purchase subscription : value) {
                        InAppInfo info = SubscriptionMapper.fromPurchase(subscription);
                        dataSource.executor.execute(new InsertSubscriptionTask(dataSource, info));
                    }
                } else {
                    for (Purchase subscription : value) {
                        boolean contains = false;

                        for (InAppInfo sku : subscriptions) {
                            if (subscription.b().equals(sku.productId)) {
                                contains = true;
                            }
                        }

                        if (!contains) {
                            InAppInfo info = SubscriptionMapper.fromPurchase(subscription);
                            dataSource.executor.execute(new InsertSubscriptionTask(dataSource, info));
                        }
                    }
                }
            }
        });

        subscriptionPurchases.addSource(dataSource.onetimePurchases, new Observer() {
            @Override
            public void onChanged(Object o) {
                List<SubscriptionInfo> value = (List<SubscriptionInfo>) o;
                subscriptionPurchases.postValue(value);
            }
        });

        subscriptionPurchases.addSource(cloudFunctions.purchaseEvents,
                new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        final SubscriptionInfo purchase = (SubscriptionInfo) o;

                        // A subscription id is replaced, acknowledged and checked as in the
                        // statusEvents source, and setPremium(true) runs only when the record is
                        // acknowledged with purchaseState and acknowledgeState both 0. Two further
                        // decoded ids start a consume request when both states are 0. Otherwise
                        // they set error 2 (acknowledgeState not 0) or error 4 (purchaseState not
                        // 0). Any other id is ignored.
                        if (purchase != null) {
                            if (PurchaseUtils.isSubscriptionSku(purchase.productId)) {
                                dataSource.executor.execute(
                                        new DeleteOnetimePurchaseTask(dataSource, purchase.productId));
                                dataSource.executor.execute(
                                        new InsertOnetimePurchaseTask(dataSource, purchase));
                                acknowledgePurchase(purchase);

                                if (purchase.acknowledged
                                        && purchase.purchaseState == 0
                                        && purchase.acknowledgeState == 0) {
                                    setPremium(true);
                                }

                                consumeIfNeeded(purchase);
                            } else if (purchase.productId.equals(StringDecoder.decode(4115169022898639426L))
                                    || purchase.productId.equals(StringDecoder.decode(4115168988538901058L))) {
                                if (purchase.purchaseState == 0) {
                                    if (purchase.acknowledgeState == 0) {
                                        // isBusy goes true before the request; each reply path in
                                        // ConsumeCallback and ConnectFailureCallback sets it back
                                        // to false.
                                        isBusy.postValue(true);
                                        String purchaseToken = purchase.purchaseToken;
                                        ConnectFailureCallback failureCallback =
                                                new ConnectFailureCallback(BillingViewModel.this, purchase);

                                        // When the client's a() check fails,
                                        // BillingNotice.onUnavailable runs, and the failure path
                                        // clears busy and sets error 3 without sending a request.
                                        if (!billingClient.billingClient.a()) {
                                            BillingNotice.onUnavailable();
                                            failureCallback.onConnectFailure();
                                        } else {
                                            h_2 consumeParams = new h_2(null);
                                            consumeParams.a = purchaseToken;
                                            consumeParams.b = null;
                                            ConsumeCallback consumeCallback =
                                                    new ConsumeCallback(billingClient, failureCallback);
                                            e.a.a.a.d_2 clientImpl = (e.a.a.a.d_2) billingClient.billingClient;

                                            // If the second a() check fails, the x.o result goes
                                            // straight to the callback. When e returns null, the
                                            // callback gets the result of h() at once.
                                            if (!clientImpl.a()) {
                                                consumeCallback.a(x.o, null);
                                            } else if (clientImpl.e(new h0(clientImpl, consumeParams, consumeCallback),
                                                    30000L, new g0(consumeCallback)) == null) {
                                                consumeCallback.a(clientImpl.h(), null);
                                            }
                                        }
                                    } else {
                                        // setValue is allowed here because LiveData calls its
                                        // observers on the main thread.
                                        errorEvents.setValue(2);
                                    }
                                } else {
                                    errorEvents.setValue(4);
                                }
                            }

                        }
                    }
                });

        // Works like the activePurchases source, but stores only purchases whose b() value passes
        // isSubscriptionSku, mapped by OnetimePurchaseMapper.
        subscriptionPurchases.addSource(billingClient.inAppPurchases, new Observer() {
                @Override
                public void onChanged(Object o) {
                    List<Purchase> value = (List<Purchase>) o;
                    List<SubscriptionInfo> subscriptions = subscriptionPurchases.getValue();

                    if (subscriptions == null) {
                        for (Purchase purchase : value) {
                            if (PurchaseUtils.isSubscriptionSku(purchase.b())) {
                                SubscriptionInfo info = OnetimePurchaseMapper.fromPurchase(purchase);
                                dataSource.executor.execute(new InsertOnetimePurchaseTask(dataSource, info));
                            }
                        }
                    } else {
                        for (Purchase purchase : value) {
                            boolean contains = false;

                            for (SubscriptionInfo sku : subscriptions) {
                                if (purchase.b().equals(sku.productId)) {
                                    contains = true;
                                }
                            }

                            if (!contains) {
                                if (PurchaseUtils.isSubscriptionSku(purchase.b())) {
                                    SubscriptionInfo info = OnetimePurchaseMapper.fromPurchase(purchase);
                                    dataSource.executor.execute(new InsertOnetimePurchaseTask(dataSource, info));
                                }
                            }
                        }
                    }
                }
            });
    }

    /**
     * Acknowledges the purchase with the billing client while its state is still 0.
     *
     * @param purchase The stored purchase.
     */
    public final void acknowledgePurchase(PurchaseInfo purchase) {
        // responseCode is unboxed, so it must be non-null. After a successful acknowledge,
        // AcknowledgeCallback sets it to 1, so later calls skip the record.
        if (purchase.responseCode == 0) {
            // Each early branch below calls the callback synchronously, and the callback clears
            // this flag whatever code it carries.
            isBusy.postValue(true);

            String purchaseToken = purchase.purchaseToken;
            PurchaseAcknowledgeListener listener = new PurchaseAcknowledgeListener(this, purchase);
            e.a.a.a.a_2 acknowledgeParams = new e.a.a.a.a_2(null);
            acknowledgeParams.a = null;
            acknowledgeParams.b = purchaseToken;
            e.a.a.a.c_2 client = billingClient.billingClient;
            AcknowledgeCallback callback = new AcknowledgeCallback(billingClient, listener);
            e.a.a.a.d_2 clientImpl = (e.a.a.a.d_2) client;

            // The checks run in order. A failed a() check gives x.o. An empty token passes a
            // message to e.a.a.b.a_2.f and gives x.j. An unset client flag n gives x.b. Only after
            // these is the request sent through e, and h()'s result is used when e returns null.
            if (!clientImpl.a()) {
                callback.a(x.o);
            } else if (TextUtils.isEmpty(acknowledgeParams.b)) {
                e.a.a.b.a_2.f("BillingClient", "Please provide a valid purchase token.");
                callback.a(x.j);
            } else if (!clientImpl.n) {
                callback.a(x.b);
            } else if (clientImpl.e(new i0(clientImpl, acknowledgeParams, callback),
                    30000L, new l0(callback)) == null) {
                callback.a(clientImpl.h());
            }
        }
    }

    /**
     * Carries the view model and the record, so AcknowledgeCallback can cast back to this type and
     * reach both.
     */
    public static class PurchaseAcknowledgeListener implements BillingManager.PurchaseListener {

        public BillingViewModel viewModel;
        public PurchaseInfo purchase;

        PurchaseAcknowledgeListener(BillingViewModel viewModel, PurchaseInfo purchase) {
            this.viewModel = viewModel;
            this.purchase = purchase;
        }
    }

    /**
     * Removes the stored purchase when the billing client no longer reports it.
     *
     * @param subject The stored purchase.
     */
    public final void consumeIfNeeded(final PurchaseInfo subject) {
        // SubscriptionInfo records are checked against inAppPurchases and others against
        // activePurchases; a null list leaves the store untouched. Example: a record with id P
        // checked against the list [Q] queues a delete of P from the matching table.
        final List<Purchase> existing = subject instanceof SubscriptionInfo
                ? billingClient.inAppPurchases.getValue()
                : billingClient.activePurchases.getValue();

        if (existing != null) {
            boolean contains = false;

            for (final Purchase purchase : existing) {
                if (purchase.b().equals(subject.productId)) {
                    contains = true;
                }
            }

            if (!contains) {
                if (subject instanceof SubscriptionInfo) {
                    dataSource.executor.execute(new DeleteOnetimePurchaseTask(dataSource, subject.productId));
                } else {
                    dataSource.executor.execute(new DeleteSubscriptionTask(dataSource, subject.productId));
                }
            }
        }
    }

    /**
     * Both branches end with premiumActive true and premiumStatus posting true. The true branch
     * also sets pendingPremium and calls AppUtils.logAnalyticsEvent. The false branch sets
     * adsEnabled and logs an analytics event with one decoded key and value.
     */
    public final void setPremium(boolean premium) {
        if (premium) {
            BillingFlags.pendingPremium = true;
            AppUtils.logAnalyticsEvent();
        } else {
            BillingFlags.adsEnabled = true;

            final Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(4115173287801164354L),
                    StringDecoder.decode(4115173244851491394L));

            CollageApp.analytics.a(StringDecoder.decode(4115173425240117826L), bundle);
        }

        BillingFlags.premiumActive = true;
        premiumStatus.postValue(true);
    }

    /**
     * Sends a purchase to the matching cloud function for validation.
     *
     * @param productId Product of the purchase.
     * @param authToken Purchase token from Google Play.
     */
    public void sendPurchaseEvent(final String productId, final String authToken) {
        // Renewable ids are checked before one-time ids. A product id that matches neither sends
        // nothing and leaves pendingCount as it is.
        if (PurchaseUtils.isRenewableSku(productId)) {
            // Raising the pending count here posts loading true, and hasPremium then becomes true
            // as well.
            if (remoteConfig.pendingCount.incrementAndGet() > 0) {
                remoteConfig.loading.postValue(true);
            }

            // The map holds three entries: the product id, the token, and a fixed decoded key and
            // value.
            final HashMap<String, String> data = new HashMap<>();

            data.put(StringDecoder.decode(4115164315614483010L), productId);
            data.put(StringDecoder.decode(4115164298434613826L), authToken);
            data.put(StringDecoder.decode(4115164380038992450L), StringDecoder.decode(4115164453053436482L));

            // Calls the cloud function once the functions provider is ready.
            i_2 functions = remoteConfig.functions;
            String functionName = StringDecoder.decode(4115164684981670466L);
            m options = new m();
            Task providerTask = i_2.h.getTask();
            Executor executor = TaskExecutors.MAIN_THREAD;
            // Both continuations and the completion listener run on the main-thread executor. The
            // call task starts only after the provider task and the e_2 continuation have
            // completed.
            Task readyTask = providerTask.continueWithTask(executor, new e.d.e.r.e_2(functions));
            Task callTask = readyTask.continueWithTask(executor,
                    new e.d.e.r.f_2(functions, functionName, data, options));
            // ValidationCallback receives the product id and token along with the call's result.
            callTask.addOnCompleteListener(executor, new ValidationCallback(remoteConfig, productId, authToken));
        } else if (PurchaseUtils.isOneTimeSku(productId)) {
            // Follows the same flow as the renewable branch, with its own decoded keys and
            // function name, and ProductCallback receives the result.
            if (remoteConfig.pendingCount.incrementAndGet() > 0) {
                remoteConfig.loading.postValue(true);
            }

            final HashMap<String, String> data = new HashMap<>();

            data.put(StringDecoder.decode(4115164736521278018L), productId);
            data.put(StringDecoder.decode(4115164719341408834L), authToken);
            data.put(StringDecoder.decode(4115164800945787458L), StringDecoder.decode(4115164873960231490L));

            // Calls the cloud function once the functions provider is ready.
            i_2 functions = remoteConfig.functions;
            String functionName = StringDecoder.decode(4115165105888465474L);
            m options = new m();
            Task providerTask = i_2.h.getTask();
            Executor executor = TaskExecutors.MAIN_THREAD;
            Task readyTask = providerTask.continueWithTask(executor, new e.d.e.r.e_2(functions));
            Task callTask = readyTask.continueWithTask(executor,
                    new e.d.e.r.f_2(functions, functionName, data, options));
            callTask.addOnCompleteListener(executor, new ProductCallback(remoteConfig, productId, authToken));
        }
    }
}
