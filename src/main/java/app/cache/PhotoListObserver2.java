package app.cache;

import com.nortator.phinsh.collagemaker.view.EditorActivity;

import java.util.List;

/**
 * Receives a photo list and takes no action on it.
 */
public class PhotoListObserver2 implements androidx.lifecycle.Observer {
    public PhotoListObserver2(EditorActivity host) {
    }

    @Override
    public void onChanged(Object newPhotos) {
        List photos = (List) newPhotos;
    }
}
