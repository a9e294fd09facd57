package e.d.b.b.a.x;

/** Plain stand-in for the Google Mobile Ads rewarded-ad load callback (short name). */
public class c_2 {

    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
