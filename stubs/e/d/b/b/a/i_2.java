package e.d.b.b.a;

/**
 * Plain stand-in for the Google Mobile Ads interstitial under its short name (the app's
 * {@code InterstitialAd}). No ad is served: a load succeeds at once and a show displays nothing.
 */
public class i_2 {
    protected boolean loaded;

    /** isLoaded. */
    public boolean a() {
        return loaded;
    }

    /** show: nothing is displayed, and the ad is used up. */
    public void e() {
        loaded = false;
    }
}
