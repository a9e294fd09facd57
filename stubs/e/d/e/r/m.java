package e.d.e.r;

/** Plain stand-in for the Firebase Functions call options (short name); it sets nothing. */
public final class m {
}
