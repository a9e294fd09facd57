/*
 * Drives the paid HD save from the editor's menu and checks the progress dialog, the final message
 * and the written file. exportInHd sets both billing flags, opens the save dialog, clicks its go
 * button and returns the progress fragment found by its tag. The tests then wait for that fragment
 * to go away and read the latest dialog. The PNG is decoded from test media entry 2 and compared
 * with the standard render.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.testing.Editors;
import com.nortator.phinsh.collagemaker.testing.TestMedia;
import com.nortator.phinsh.collagemaker.view.EditorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import billing.state.BillingFlags;

/** The high-resolution export, band by band through the inlined PNG writer, behind the purchase check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageExporterTest {

    @After
    public void unpaid() {
        // The billing flags are static, so they are cleared after every test to keep later tests
        // unpaid.
        BillingFlags.premiumActive = false;
        BillingFlags.adsEnabled = false;
    }

    @Test
    public void theHdOfferWritesAReadablePngOfThreeThousandPixelsWithAProgressDialog() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        ProgressDialogFragment progress = exportInHd(editor);
        assertTrue(progress.getDialog().isShowing());
        // The dx view is hidden while the export runs and must be visible again at the end, both
        // after success and after failure.
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.dx).getVisibility());

        Editors.waitFor(() -> !progress.isAdded());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.bq), ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        assertEquals(100, progress.progressBar.getProgress());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.dx).getVisibility());

        // The export's file is read back from media entry 2 through ExportManagerTest.saved.
        Bitmap png = ExportManagerTest.saved(2);
        Bitmap standard = editor.toolsController.exporter.renderBitmap();
        assertEquals(3000, Math.max(png.getWidth(), png.getHeight()));
        // Both dimensions exactly double, so the HD image keeps the standard aspect ratio.
        // Example: a 1500x1200 render becomes 3000x2400.
        assertEquals(standard.getWidth() * 2, png.getWidth());
        assertEquals(standard.getHeight() * 2, png.getHeight());
        // The share of red pixels must agree within 0.02, which shows the content is scaled rather
        // than cropped or shifted.
        assertEquals(red(standard), red(png), 0.02);
    }

    @Test
    public void aPictureThatCannotBeWrittenEndsTheExportWithTheErrorMessage() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        // With TestMedia.full set, the picture cannot be written, and the export must end with the
        // error message.
        TestMedia.full = true;
        exportInHd(editor);
        // The progress fragment is looked up by tag on each poll, because its removal marks the
        // end of the export.
        Editors.waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG) == null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.i3), ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.dx).getVisibility());
    }

    /** The menu's save and the HD offer, paid for; returns the export's progress dialog. */
    private static ProgressDialogFragment exportInHd(EditorActivity editor) {
        BillingFlags.premiumActive = true;
        BillingFlags.adsEnabled = true;
        shadowOf(editor).clickMenuItem(R.id.lr);
        // Idling the main looper lets the menu click show the dialog before its button is looked
        // up.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.go).performClick();
        ShadowLooper.idleMainLooper();
        return (ProgressDialogFragment) editor.getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG);
    }

    /** The share of pure red pixels. */
    private static double red(Bitmap bitmap) {
        int red = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                red += bitmap.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        // Only every second pixel in each direction is sampled, a quarter of the pixels, so the
        // count is multiplied by 4 before it is divided by the area. Example: all 300 samples red
        // on a 40x30 bitmap give 300 * 4 / 1200 = 1.0.
        return red * 4.0 / bitmap.getWidth() / bitmap.getHeight();
    }
}
