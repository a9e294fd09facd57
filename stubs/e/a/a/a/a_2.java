package e.a.a.a;

/** Plain stand-in for Play Billing's AcknowledgePurchaseParams (short name): {@code a} payload, {@code b} token. */
public class a_2 {
    public String a;
    public String b;

    public a_2(Object unused) {
    }
}
