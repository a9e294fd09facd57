package app.cache;

import com.nortator.phinsh.collagemaker.view.EditorActivity;

/**
 * Receives a purchase list and takes no action on it.
 */
public class PhotoListObserver implements androidx.lifecycle.Observer {
    public PhotoListObserver(EditorActivity host) {
    }

    @Override
    public void onChanged(Object purchases) {
    }
}
