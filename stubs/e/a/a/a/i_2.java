package e.a.a.a;

/** Plain stand-in for Play Billing's ConsumeResponseListener (short name). */
public interface i_2 {
    /** onConsumeResponse. */
    void a(g_2 result, String purchaseToken);
}
