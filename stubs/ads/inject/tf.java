package ads.inject;

import e.d.b.b.a.x.c_2;

/** Plain stand-in for the Google Mobile Ads wrapper that hands a rewarded ad's load result to its callback. */
public final class tf {
    private final c_2 callback;

    public tf(c_2 callback) {
        this.callback = callback;
    }

    /** The ad has loaded. */
    void a() {
        callback.onRewardedAdLoaded();
    }

    /** No ad was found. */
    void b(int errorCode) {
        callback.onRewardedAdFailedToLoad(errorCode);
    }
}
