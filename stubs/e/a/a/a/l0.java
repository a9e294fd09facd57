package e.a.a.a;

/** Plain stand-in for Play Billing's acknowledge timeout (short name). */
public class l0 implements Runnable {
    private final b_2 listener;

    public l0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(x.p);
    }
}
