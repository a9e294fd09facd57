/*
 * Reacts to command strings from a LiveData by starting a high or ultra-high resolution export,
 * and only while BillingFlags.pendingAds is set. The string is compared with two StringDecoder
 * constants, and any other value is ignored.
 */
package app.cache;

import billing.state.BillingFlags;
import com.nortator.phinsh.collagemaker.view.EditorActivity;
import app.text.StringDecoder;

public class CommandObserver implements androidx.lifecycle.Observer {
    public final EditorActivity editor;

    public CommandObserver(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onChanged(Object value) {
        String s = (String) value;
        if (!BillingFlags.pendingAds) {
            return;
        }
        if (s.equals(StringDecoder.decode(4115179335115117122L))) {
            // Clearing the flag before exporting means a repeated emission of the same string does
            // not export twice; if the export throws, the retry snackbar is shown instead.
            BillingFlags.pendingAds = false;
            try {
                editor.toolsController.export(ResolutionLevel.HIGH_RESOLUTION, null);
            } catch (Exception e) {
                EditorActivity.showRetrySnackbar(editor);
                e.printStackTrace();
            }
        } else if (s.equals(StringDecoder.decode(4115179300755378754L))) {
            BillingFlags.pendingAds = false;
            try {
                editor.toolsController.export(ResolutionLevel.ULTRA_HIGH_RESOLUTION, null);
            } catch (Exception e) {
                EditorActivity.showRetrySnackbar(editor);
                e.printStackTrace();
            }
        }
    }
}
