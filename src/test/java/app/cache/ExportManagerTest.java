/*
 * Checks the standard save from the editor's menu. The written PNG must match the on-screen
 * render, the toast and the rating prompt must appear, and the ad request flag must follow the
 * prompt and the premium state. save clicks the menu item, picks the ns offer, polls until
 * e.f.a.d.e_2.A is null and returns the latest dialog. saved decodes a numbered entry of the test
 * media store.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.photo.collage.editor.util.image.TiledDrawable;
import app.picker.ColorPickerFragment;
import app.ui.util.RatingDialog;
import billing.state.BillingFlags;

/** Saving at standard resolution from the editor's menu, through the purchase dialog's first offer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportManagerTest {

    @After
    public void unpaid() {
        // The premium flag is static, so it is cleared after each test.
        BillingFlags.premiumActive = false;
    }

    @Test
    public void savesThePngShowsTheToastAndThePromptWhoseSkipShowsTheInterstitial() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        Dialog prompt = save(editor);
        assertTrue(prompt instanceof RatingDialog);
        assertEquals(editor.getString(R.string.dq), ShadowToast.getTextOfLatestToast());
        // Each save goes to the next media entry: the first save to 2, the second to 3.
        Bitmap png = saved(2);
        Bitmap shown = editor.toolsController.exporter.renderBitmap();
        // sameAs compares size, config and every pixel, so the saved file must equal the render
        // exactly.
        assertTrue(png.sameAs(shown));
        assertTrue(editor.requestAd.a());

        // Backing out of the rating prompt skips it; after that, the next save shows no prompt and
        // leaves requestAd.a() false.
        prompt.onBackPressed();
        assertFalse(save(editor) instanceof RatingDialog);
        // Only the height is compared, since both saves come from the same collage.
        assertEquals(png.getHeight(), saved(3).getHeight());
        assertFalse(editor.requestAd.a());
    }

    @Test
    public void aPremiumSaveLeavesTheCheckerboardOutRestoresItAndSkipsWithoutTheInterstitial() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        BillingFlags.premiumActive = true;
        // bn opens the colour picker, which is the newest fragment; after px in it is clicked, the
        // canvas background is a TiledDrawable.
        editor.findViewById(R.id.bn).performClick();
        ShadowLooper.idleMainLooper();
        List<Fragment> shown = editor.getSupportFragmentManager().getFragments();
        ((ColorPickerFragment) shown.get(shown.size() - 1)).requireView().findViewById(R.id.px).performClick();
        View canvas = editor.findViewById(R.id.dw);
        assertTrue(canvas.getBackground() instanceof TiledDrawable);

        save(editor).onBackPressed();
        // A premium save leaves the tiled background out, so the saved corner pixel is fully
        // transparent, and the canvas still has that background afterwards.
        assertEquals(Color.TRANSPARENT, saved(2).getPixel(0, 0));
        assertTrue(canvas.getBackground() instanceof TiledDrawable);
        // Unlike the unpaid case, requestAd.a() stays true after the prompt has been skipped.
        assertFalse(save(editor) instanceof RatingDialog);
        assertTrue(editor.requestAd.a());
    }

    @Test
    public void aPictureThatCannotBeWrittenShowsTheErrorToastAndNoPrompt() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        TestMedia.full = true;
        // A failed write is followed by no rating prompt, only the error toast.
        assertFalse(save(editor) instanceof RatingDialog);
        assertEquals(editor.getString(R.string.i3), ShadowToast.getTextOfLatestToast());
    }

    /** The menu's save, the standard offer, then the app's background work until the save is done. */
    static Dialog save(EditorActivity editor) {
        shadowOf(editor).clickMenuItem(R.id.lr);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.ns).performClick();
        // Polls until e.f.a.d.e_2.A is null, which the test takes as the save having finished.
        Editors.waitFor(() -> e.f.a.d.e_2.A == null);
        return ShadowDialog.getLatestDialog();
    }

    static Bitmap saved(int image) {
        // Entries are content URIs under the images collection; TestMedia resolves each one to a
        // local file that can be decoded.
        return BitmapFactory.decodeFile(TestMedia.file(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(image))).getPath());
    }
}
