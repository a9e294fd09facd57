package e.d.e.r;

/** Plain stand-in for the result of a Firebase Functions call (short name): {@code a} is its data. */
public final class o {
    public Object a;
}
