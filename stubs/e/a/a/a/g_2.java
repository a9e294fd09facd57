package e.a.a.a;

/** Plain stand-in for Play Billing's BillingResult (short name): {@code a} code, {@code b} message. */
public class g_2 {
    public int a;
    public String b = "";

    /** newBuilder. */
    public static a_2 a() {
        return new a_2();
    }

    /** BillingResult.Builder. */
    public static class a_2 {
        public int a;
        public String b = "";

        /** build. */
        public g_2 a() {
            g_2 result = new g_2();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
