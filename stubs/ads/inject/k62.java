package ads.inject;

import android.content.Context;

/** Plain stand-in for the Google Mobile Ads request parcel that a load sends to the ad. */
public final class k62 {

    private k62() {
    }

    public static k62 a(Context context, j92 request) {
        return new k62();
    }
}
