package app.collage.share;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {

    /** A picture from the filter screen becomes a shape cut to its dark content, last row and column included. */
    @Test
    public void cropToContentKeepsTheWholeDarkBox() {
        Bitmap picture = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        new Canvas(picture).drawRect(10, 5, 30, 25, new Paint());

        Bitmap content = ImageUtils.cropToContent(picture, 200);
        assertEquals(20, content.getWidth());
        assertEquals(20, content.getHeight());
        assertEquals(Color.BLACK, content.getPixel(19, 19));
    }
}
