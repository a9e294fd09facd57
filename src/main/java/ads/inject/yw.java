/*
 * On x(), clears the owner's flag g and calls G0(0L), both under the owner's lock.
 */
package ads.inject;

public final class yw implements i40 {
    public final w30 b;

    public yw(w30 owner) {
        b = owner;
    }

    @Override
    public final void x() {
        w30 target = b;

        synchronized (target) {
            target.g = false;
            target.G0(0L);
        }
    }
}
