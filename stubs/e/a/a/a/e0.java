package e.a.a.a;

/** Plain stand-in for Play Billing's product-details timeout (short name). */
public class e0 implements Runnable {
    private final k_2 listener;

    public e0(k_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(x.p, null);
    }
}
