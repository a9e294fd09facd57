package e.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Plain stand-in for Play Billing's SkuDetailsResponseListener (short name). */
public interface k_2 {
    /** onSkuDetailsResponse. */
    void a(g_2 result, List<SkuDetails> details);
}
