/*
 * Lifecycle observer whose onChanged unboxes the observed value as a boolean, so a null or
 * non-Boolean value throws.
 */
package app.cache;

import com.nortator.phinsh.collagemaker.view.EditorActivity;

public class BooleanObserver implements androidx.lifecycle.Observer {
    public BooleanObserver(EditorActivity host) {
    }

    @Override
    public void onChanged(Object allowUsing) {
        boolean allow = (boolean) allowUsing;
    }
}
