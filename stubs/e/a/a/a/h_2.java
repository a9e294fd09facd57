package e.a.a.a;

/** Plain stand-in for Play Billing's ConsumeParams (short name): {@code a} token, {@code b} payload. */
public class h_2 {
    public String a;
    public String b;

    public h_2(Object unused) {
    }
}
