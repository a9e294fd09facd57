/*
 * Checks collage sharing and ImageUtils.cropToContent with native graphics. The share test clicks
 * menu item mz and waits until an activity start is recorded. It then unwraps the chooser and
 * checks the inner intent's extras, its read-grant flag, its content URI under authority string
 * at, the cached file, and that the shared pixels equal a fresh renderBitmap. The crop test draws
 * a known black box on white and checks the size and corner of the crop.
 */
package app.collage.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.testing.Editors;
import com.nortator.phinsh.collagemaker.view.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;

import app.text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {

    @Test
    public void shareWritesThePngToTheCacheAndOffersItsFileProviderUriInTheChooser() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        // The chooser may start only after work the click sets off has finished, so waitFor polls
        // for it instead of reading the result at once.
        shadowOf(editor).clickMenuItem(R.id.mz);
        Editors.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertNull(e.f.a.d.e_2.A);

        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(editor.getString(R.string.im), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(editor.getString(R.string.il), share.getStringExtra(StringDecoder.decode(4115190446195511874L)));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = share.getParcelableExtra(StringDecoder.decode(4115188410381013570L));
        assertEquals("content://" + editor.getString(R.string.at) + "/images/PhinshCollage.png", uri.toString());
        assertTrue(new File(editor.getCacheDir(), "images/PhinshCollage.png").isFile());
        // Reading through the content resolver goes through the provider rather than the file
        // path, so this proves the URI resolves. sameAs compares size, config and every pixel.
        try (InputStream in = editor.getContentResolver().openInputStream(uri)) {
            assertTrue(BitmapFactory.decodeStream(in).sameAs(editor.toolsController.exporter.renderBitmap()));
        }
    }

    /** A picture from the filter screen becomes a shape cut to its dark content, last row and column included. */
    @Test
    public void cropToContentKeepsTheWholeDarkBox() {
        Bitmap picture = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // A default Paint fills opaque black. The rect covers x 10 to 29 and y 5 to 24, a 20 by 20
        // box, so the crop must be 20 by 20 with pixel (19,19) black; dropping the last row or
        // column would fail both checks. The 200 argument is passed as it stands.
        new Canvas(picture).drawRect(10, 5, 30, 25, new Paint());

        Bitmap content = ImageUtils.cropToContent(picture, 200);
        assertEquals(20, content.getWidth());
        assertEquals(20, content.getHeight());
        assertEquals(Color.BLACK, content.getPixel(19, 19));
    }
}
