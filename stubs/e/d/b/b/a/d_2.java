package e.d.b.b.a;

import ads.inject.j92;

/** Plain stand-in for the Google Mobile Ads request under its short name (the app's {@code AdRequest}). */
public class d_2 {
    public final j92 a = new j92();

    /** The request's builder. */
    public static class a_2 {
        /** build. */
        public d_2 a() {
            return new d_2();
        }
    }
}
