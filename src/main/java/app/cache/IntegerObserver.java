/*
 * Passes each observed value, cast to Integer, to AppUtils.showStatusToast together with the host
 * activity.
 */
package app.cache;

import app.util.AppUtils;
import com.nortator.phinsh.collagemaker.view.EditorActivity;

public class IntegerObserver implements androidx.lifecycle.Observer {
    public final EditorActivity host;

    public IntegerObserver(EditorActivity host) {
        this.host = host;
    }

    @Override
    public void onChanged(Object statusCode) {
        AppUtils.showStatusToast(host, (Integer) statusCode);
    }
}
