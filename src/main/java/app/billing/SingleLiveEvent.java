package app.billing;

import b.q.l_2;
import b.q.r;
import b.q.s;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A live value that hands each value set through k() to an observer only once, so an
 * observer that subscribes again does not receive the same value a second time.
 * <p>
 * Only one observer is notified of each value.
 */
public class SingleLiveEvent<T> extends r<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void f(l_2 owner, final s<? super T> observer) {

        super.f(owner, new s<T>() {
            @Override
            public void d(T t) {
                // Only a value set through k() raises the flag, and only the first wrapped
                // observer to see it clears the flag and receives it.
                if (pending.compareAndSet(true, false)) {
                    observer.d(t);
                }
            }
        });
    }

    @Override
    public void k(T t) {
        // The flag is set before super.k, so the dispatch that call triggers already sees it.
        pending.set(true);
        super.k(t);
    }
}
