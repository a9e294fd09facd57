package e.a.a.a;

/** Plain stand-in for Play Billing's BillingClientStateListener (short name). */
public interface e_2 {
    /** onBillingSetupFinished. */
    void a(g_2 result);
}
