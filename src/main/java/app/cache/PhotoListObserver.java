package app.cache;

import com.nortator.phinsh.collagemaker.view.EditorActivity;

import java.util.List;

/**
 * Receives a photo list and takes no action on it.
 */
public class PhotoListObserver implements b.q.s {
    public PhotoListObserver(EditorActivity host) {
    }

    @Override
    public void d(Object newPhotos) {
        List photos = (List) newPhotos;
    }
}
