package e.a.b.a;

/** The shrinker's string-concatenation helper (short name): joins the parts in order. */
public final class a_2 {
    private a_2() {
    }

    public static String x(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }
}
