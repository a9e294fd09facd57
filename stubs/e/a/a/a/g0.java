package e.a.a.a;

/** Plain stand-in for Play Billing's consume timeout (short name). */
public class g0 implements Runnable {
    private final i_2 listener;

    public g0(i_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(x.p, null);
    }
}
