package e.a.a.a;

/** Plain stand-in for Play Billing's fixed results (short names), by response code. */
public final class x {
    public static final g_2 b = of(-2, "acknowledge unsupported");
    public static final g_2 g = of(5, "no product type");
    public static final g_2 h = of(-2, "extra params unsupported");
    public static final g_2 i = of(-2, "feature unsupported");
    public static final g_2 j = of(5, "no purchase token");
    public static final g_2 l = of(5, "no product");
    public static final g_2 m = of(5, "no product type");
    public static final g_2 n = of(0, "");
    public static final g_2 o = of(-1, "disconnected");
    public static final g_2 p = of(-3, "timed out");
    public static final g_2 q = of(-2, "subscriptions unsupported");
    public static final g_2 r = of(-2, "subscription update unsupported");
    public static final g_2 s = of(5, "unknown feature");
    /** No store to connect to: billing unavailable. */
    public static final g_2 u = of(3, "no store");
    /** The store does not know the purchase. */
    public static final g_2 v = of(8, "not owned");

    private x() {
    }

    private static g_2 of(int code, String message) {
        g_2.a_2 builder = g_2.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
