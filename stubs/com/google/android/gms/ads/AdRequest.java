package com.google.android.gms.ads;

/** Plain stand-in for the Google Mobile Ads request; it carries nothing. */
public class AdRequest extends e.d.b.b.a.d_2 {

    public static class Builder {
        /** build. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
