package e.d.b.b.a.x;

import android.app.Activity;
import android.content.Context;

import ads.inject.qf;

/**
 * Plain stand-in for the Google Mobile Ads rewarded ad (short name). It loads at once through its
 * internals {@link qf}; showing it displays nothing and grants the reward.
 */
public class a_2 {
    public final qf a;

    public a_2(Context context, String adUnitId) {
        a = new qf(context);
    }

    public void show(Activity activity, b_2 callback) {
        callback.onUserEarnedReward();
    }
}
