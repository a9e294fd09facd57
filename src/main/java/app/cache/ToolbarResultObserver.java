/*
 * When the observed value is non-null, casts it to f_2 and calls
 * host.billingObserver.launchBillingFlow with the host and that value; null is ignored.
 */
package app.cache;

import com.nortator.phinsh.collagemaker.view.EditorActivity;
import e.a.a.a.f_2;

public class ToolbarResultObserver implements androidx.lifecycle.Observer {
    public final EditorActivity host;

    public ToolbarResultObserver(EditorActivity host) {
        this.host = host;
    }

    @Override
    public void onChanged(Object obj) {
        f_2 result = (f_2) obj;
        if (result != null) {
            host.billingObserver.launchBillingFlow(host, result);
        }
    }
}
