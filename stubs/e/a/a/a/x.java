package e.a.a.a;

/** Plain stand-in for Play Billing's fixed results (short names), by response code. */
public final class x {
    public static final g_2 b = of(-2, "Client does not support acknowledging purchases.");
    public static final g_2 g = of(5, "SKU type can't be empty.");
    public static final g_2 h = of(-2, "Client does not support extra params.");
    public static final g_2 i = of(-2, "Client does not support the feature.");
    public static final g_2 j = of(5, "Invalid purchase token.");
    public static final g_2 l = of(5, "SKU can't be null.");
    public static final g_2 m = of(5, "SKU type can't be null.");
    public static final g_2 n = of(0, "");
    public static final g_2 o = of(-1, "Service disconnected.");
    public static final g_2 p = of(-3, "Timeout communicating with service.");
    public static final g_2 q = of(-2, "Client does not support subscriptions.");
    public static final g_2 r = of(-2, "Client does not support subscriptions update.");
    public static final g_2 s = of(5, "Unknown feature");
    /** No store to connect to: billing unavailable. */
    public static final g_2 u = of(3, "Billing service unavailable on device.");
    /** The store does not know the purchase. */
    public static final g_2 v = of(8, "Item not owned.");

    private x() {
    }

    private static g_2 of(int code, String message) {
        g_2.a_2 builder = g_2.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
