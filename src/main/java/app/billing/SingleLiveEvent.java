package app.billing;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A live value that hands each value set through setValue() to an observer only once, so an
 * observer that subscribes again does not receive the same value a second time.
 * <p>
 * Only one observer is notified of each value.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // Only a value set through setValue() raises the flag, and only the first wrapped
                // observer to see it clears the flag and receives it.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        // The flag is set before super.setValue, so the dispatch that call triggers already sees it.
        pending.set(true);
        super.setValue(t);
    }
}
