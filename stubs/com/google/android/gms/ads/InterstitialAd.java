package com.google.android.gms.ads;

import android.content.Context;

/** Plain stand-in for the Google Mobile Ads interstitial: every load is ready at once. */
public class InterstitialAd extends e.d.b.b.a.i_2 {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }
}
