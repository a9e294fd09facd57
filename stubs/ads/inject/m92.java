package ads.inject;

import java.util.ArrayList;

import e.d.b.b.a.m;

/**
 * Plain stand-in for the Google Mobile Ads settings manager that the app inlines
 * (AppUtils.applyRequestConfiguration): it holds the request configuration; no ads service is ever
 * connected.
 */
public final class m92 {
    private static m92 instance;

    /** The connected ads service: none. */
    public j82 a;
    /** The current request configuration; at first every tag is unspecified. */
    public m c = new m(-1, -1, null, new ArrayList<>(), null);

    public static synchronized m92 a() {
        if (instance == null) {
            instance = new m92();
        }
        return instance;
    }
}
