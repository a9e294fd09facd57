package e.a.a.a;

/** Plain stand-in for Play Billing's AcknowledgePurchaseResponseListener (short name). */
public interface b_2 {
    /** onAcknowledgePurchaseResponse. */
    void a(g_2 result);
}
