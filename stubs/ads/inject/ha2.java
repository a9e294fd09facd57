package ads.inject;

import e.d.b.b.a.m;

/** Plain stand-in for the Google Mobile Ads parcel that carries a request configuration to the service. */
public final class ha2 {

    public ha2(m configuration) {
    }
}
