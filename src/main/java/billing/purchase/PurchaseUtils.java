/*
 * Static helpers that sort Purchase lists by product id against fixed sets of decoded ids, look up
 * stored records, merge two purchase lists and forward purchases for validation. The three id
 * checks drive both filters.
 */
package billing.purchase;

import app.text.StringDecoder;
import app.billing.BillingViewModel;
import billing.state.InAppInfo;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for managing {@link Purchase} instances.
 */
public class PurchaseUtils {

    public static final int NO_STATE = 0;

    static {
        StringDecoder.decode(4115169095913083458L);
    }

    /**
     * Returns true as soon as any purchase's b() value equals sku. A null list gives false, and
     * sku must be non-null when the list has items.
     */
    public static boolean containsSku(final List<Purchase> purchases, final String sku) {
        Purchase purchased = null;

        if (purchases != null) {
            for (final Purchase purchase : purchases) {
                if (sku.equals(purchase.b())) {
                    purchased = purchase;
                    break;
                }
            }
        }

        return (purchased != null);
    }

    /**
     * Keeps, in input order, the purchases whose b() value passes isOneTimeSku; the list itself
     * must be non-null.
     */
    public static List<Purchase> filterInApps(final List<Purchase> purchases) {
        final ArrayList<Purchase> inApps = new ArrayList<>();

        for (final Purchase purchase : purchases) {
            if (isOneTimeSku(purchase.b())) {
                inApps.add(purchase);
            }
        }

        return inApps;
    }

    /**
     * Works like filterInApps but keeps the purchases that pass isRenewableSku, not
     * isSubscriptionSku.
     */
    public static List<Purchase> filterSubscriptions(final List<Purchase> purchases) {
        final ArrayList<Purchase> subscriptions = new ArrayList<>();

        for (final Purchase purchase : purchases) {
            if (isRenewableSku(purchase.b())) {
                subscriptions.add(purchase);
            }
        }

        return subscriptions;
    }

    /**
     * Returns the first record whose productId equals the given string, or null when nothing
     * matches or the list is null.
     */
    public static InAppInfo findByToken(List<InAppInfo> purchases, String purchaseToken) {
        InAppInfo purchase = null;

        if (purchases != null) {
            for (InAppInfo sub : purchases) {
                if (purchaseToken.equals(sub.productId)) {
                    purchase = sub;
                    break;
                }
            }
        }

        return purchase;
    }

    /**
     * Each check compares against its own fixed decoded ids: three here, three in
     * isSubscriptionSku and two in isRenewableSku. A null sku throws.
     */
    public static boolean isOneTimeSku(String sku) {
        return sku.equals(StringDecoder.decode(4115170654986211906L))
                || sku.equals(StringDecoder.decode(4115168623466680898L))
                || sku.equals(StringDecoder.decode(4115168589106942530L));
    }

    public static boolean isSubscriptionSku(String sku) {
        return sku.equals(StringDecoder.decode(4115168679301255746L))
                || sku.equals(StringDecoder.decode(4115168709366026818L))
                || sku.equals(StringDecoder.decode(4115168872574784066L));
    }

    public static boolean isRenewableSku(String sku) {
        return sku.equals(StringDecoder.decode(4115169194697331266L))
                || sku.equals(StringDecoder.decode(4115169362201055810L));
    }

    /**
     * Keeps the current entries whose b() value appears nowhere in incoming, then appends all of
     * incoming. Example: current [A, B] and incoming [B', C], matched by id, give [A, B', C].
     */
    public static List<Purchase> mergePurchases(List<Purchase> current,
                                                List<Purchase> incoming) {
        final List<Purchase> phasedOut = new ArrayList<>();
        final List<Purchase> update = new ArrayList<>();

        for (Purchase purchase : current) {
            phasedOut.add(purchase);
            String purchaseSku = purchase.b();

            for (Purchase newPurchase : incoming) {
                if (newPurchase.b().equals(purchaseSku)) {
                    phasedOut.remove(purchase);
                    break;
                }
            }
        }

        update.addAll(phasedOut);
        update.addAll(incoming);

        return update;
    }

    /**
     * Passes each purchase's b() and a() values, in list order, to the repository's
     * sendPurchaseEvent.
     */
    public static void recordPurchases(BillingViewModel viewModel,
                                       List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            final String sku = purchase.b();
            final String purchaseToken = purchase.a();

            viewModel.repository.sendPurchaseEvent(sku, purchaseToken);
        }
    }

}
