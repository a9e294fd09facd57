package e.d.b.b.a.x;

/** Plain stand-in for the Google Mobile Ads rewarded-ad show callback (short name). */
public class b_2 {

    public void onUserEarnedReward() {
    }
}
