package ads.inject;

/** Plain stand-in for the Google Mobile Ads request's internals; they carry nothing. */
public final class j92 {
}
