package e.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Plain stand-in for Play Billing's PurchasesUpdatedListener (short name). */
public interface j_2 {
    /** onPurchasesUpdated. */
    void a(g_2 result, List<Purchase> purchases);
}
