package app.cache;

import com.nortator.phinsh.collagemaker.view.EditorActivity;

/**
 * Unboxes the value and takes no action. Null would throw.
 */
public class BooleanObserver implements b.q.s {
    public BooleanObserver(EditorActivity host) {
    }

    @Override
    public void d(Object allowUsing) {
        boolean allow = (boolean) allowUsing;
    }
}
