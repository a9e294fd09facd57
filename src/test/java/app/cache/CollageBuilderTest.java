/*
 * Runs the editor with real native graphics and checks how the collage is built from a shape and
 * the photos. Each test opens the editor with solid-colour photos through Editors, changes the
 * state held by the collage controller and calls buildCollage. It then waits until the displayed
 * collage bitmap is a different object and reads cell bounds and pixels from it. The helpers draw
 * test shapes, look up points in a PointList and check cell sizes and gaps. The factor 400/1500
 * converts between the 400-pixel test shape and the 1500-pixel collage.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.testing.Editors;
import com.nortator.phinsh.collagemaker.testing.TestMedia;
import com.nortator.phinsh.collagemaker.view.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageBuilderTest {

    /** The default shape (ng) is a heart; the editor opens with the photos and builds the collage. */
    @Test
    public void buildFillsTheShapeWithCellsOfEveryPhoto() throws Exception {
        EditorActivity editor = Editors.open(Color.RED, Color.BLUE, Color.GREEN).get();
        CollageState state = editor.collageController.state;
        Bitmap collage = collage(editor);
        // The longer side of the built collage is expected to be 1500 pixels, whatever the size of
        // the shape.
        assertEquals(1500, Math.max(collage.getWidth(), collage.getHeight()));

        int[] colors = {Color.RED, Color.BLUE, Color.GREEN};
        for (int i = 0; i < colors.length; i++) {
            ArrayList<PhotoRegion> cells = state.photos.get(i).entries;
            assertFalse(cells.isEmpty());
            for (PhotoRegion cell : cells) {
                // The centre of every cell must carry its own photo's colour, which shows the
                // cells are filled from the photo they belong to, in list order.
                assertEquals(colors[i], pixel(collage, cell.bounds, 0.5f, 0.5f));
            }
        }
        // Where the shape is dark the collage is covered with cells, where it is light it is empty.
        Bitmap shape = state.source.bitmap;
        // Converts collage coordinates to the shape bitmap, whose size can differ from the
        // collage's.
        float toShape = (float) shape.getWidth() / collage.getWidth();
        int[] covered = new int[2];
        int[] total = new int[2];
        // Every eighth pixel in each direction is sampled. Index 1 counts samples where the shape
        // is dark (red below 50) and index 0 counts light ones.
        for (int y = 0; y < collage.getHeight(); y += 8) {
            for (int x = 0; x < collage.getWidth(); x += 8) {
                int dark = Color.red(shape.getPixel((int) (x * toShape), (int) (y * toShape))) < 50 ? 1 : 0;
                total[dark]++;
                covered[dark] += Color.alpha(collage.getPixel(x, y)) != 0 ? 1 : 0;
            }
        }
        // More than 75% of the dark samples must be covered and fewer than 1% of the light ones,
        // which leaves room for the gaps between cells and for the shape's edge.
        assertTrue(covered[1] > 0.75f * total[1]);
        assertTrue(covered[0] < 0.01f * total[0]);
    }

    @Test
    public void missingPhotosOrShapeShowTheirMessageAndBuildNothing() throws Exception {
        EditorActivity editor = Editors.open(Color.RED, Color.BLUE).get();
        CollageState state = editor.collageController.state;
        // Each row holds the photos, the shape and the expected message: a shape with no photos,
        // neither of them, and photos with no shape.
        Object[][] cases = {{null, state.source, R.string.a2}, {null, null, R.string.a3}, {state.photos, null, R.string.a5}};
        for (Object[] missing : cases) {
            // The casts are unchecked; a null entry passes through them as null.
            state.setPhotos((ArrayList<ImageItem2>) missing[0]);
            state.setSource((ImageItem) missing[1]);
            editor.collageController.buildCollage();
            assertEquals(editor.getString((Integer) missing[2]), ShadowToast.getTextOfLatestToast());
            // No build starts, so its progress message does not show.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /**
     * A cell of the shape stays whole where the filtered shape is even, and is split into four
     * at the next level where the shape's edge crosses it, down to level 4. The kept cells have a
     * dark centre on the shape, cover it without overlapping, and each level is sorted by rows.
     */
    @Test
    public void levelsSplitOnlyAtTheEdgeAndAreSortedByRows() throws Exception {
        EditorActivity editor = Editors.open(Color.RED, Color.BLUE).get();
        PointList[] levels = buildWithShape(editor, false, null);

        // The level-0 cell side in shape pixels for the default grid size of 45 on a 400-pixel
        // shape; a level-n cell is this side divided by 2^n.
        float cell = SizeUtil.computeCellSize(45, 400);
        float toShape = 400 / 1500f;
        float area = 0;
        assertEquals(5, levels.length);
        for (int level = 0; level < levels.length; level++) {
            float side = cell / (1 << level);
            assertTrue(levels[level].pointCount() > 0);
            for (int i = 0; i < levels[level].pointCount(); i++) {
                // Points are stored in collage pixels; multiplying by 400/1500 moves them into the
                // 400-pixel shape.
                float x = levels[level].getX(i) * toShape;
                float y = levels[level].getY(i) * toShape;
                area += side * side;
                // Signed distance of the cell's centre from the edge of the circle centred at
                // (200, 200) with radius 100, negative inside. Example: a centre at (200, 150)
                // gives 50 - 100 = -50.
                float edge = (float) Math.hypot(x + side / 2 - 200, y + side / 2 - 200) - 100;
                assertTrue(edge < 1);
                // A whole cell lies inside the circle; split ones lie in a cell the edge crosses.
                assertTrue(level == 0 ? edge + side * 0.71f < 1 : edge > -cell * 1.5f);
                if (i > 0) {
                    float previousY = levels[level].getY(i - 1) * toShape;
                    // Rows are compared first and x within a row second; two equal points fail.
                    assertTrue(previousY < y || previousY == y && levels[level].getX(i - 1) * toShape < x);
                }
            }
        }
        // The summed cell areas must match the circle's area, π·100² ≈ 31416, within 4%, which
        // shows the cells cover it without overlapping.
        assertEquals(Math.PI * 100 * 100, area, Math.PI * 100 * 100 * 0.04f);
    }

    /** A symmetric shape samples its left half only and mirrors each cell onto the right. */
    @Test
    public void symmetricShapeMirrorsTheLeftCells() throws Exception {
        EditorActivity editor = Editors.open(Color.RED, Color.BLUE).get();
        // The notch lies only left of the centre line. A plain build therefore leaves the matching
        // right-hand area filled, so the left cells have no mirror; a symmetric build copies the
        // notched left side across.
        RectF notch = new RectF(130, 150, 140, 160);
        // The level-0 side in collage pixels: the side in shape pixels scaled up by 1500/400.
        float cell = SizeUtil.computeCellSize(45, 400) * 1500 / 400f;
        for (boolean symmetric : new boolean[]{false, true}) {
            PointList[] levels = buildWithShape(editor, symmetric, notch);
            boolean mirrored = true;
            for (int level = 0; level < levels.length; level++) {
                float side = cell / (1 << level);
                for (int i = 0; i < levels[level].pointCount(); i++) {
                    float x = levels[level].getX(i);
                    // For a cell whose centre lies in the left half, the mirrored cell starts at
                    // 1500 - x - side with the same y.
                    if (x + side / 2 < 750 && !contains(levels[level], 1500 - x - side, levels[level].getY(i))) {
                        mirrored = false;
                    }
                }
            }
            // The left cells must be mirrored exactly when the shape is flagged symmetric.
            assertEquals(symmetric, mirrored);
        }
    }

    /** The cell size and the spacing set the size of the cells and the gap around each. */
    @Test
    public void cellSizeAndSpacingSetTheCellsAndTheirGaps() throws Exception {
        EditorActivity editor = Editors.open(Color.RED, Color.BLUE).get();
        CollageState state = editor.collageController.state;
        // Defaults 45 and 17: cells of 1500 * 0.2 * 45 / 100 = 135, inset by 1500 * 0.02 * 17 / 100.
        assertCells(editor, 135, 5.1f);

        // Doubling the grid size to 90 doubles the cell to 270, and 50% spacing gives an inset of
        // 1500 * 0.02 * 50 / 100 = 15.
        editor.setGridSize(90);
        editor.setSpacingPercent(50);
        Bitmap before = collage(editor);
        editor.collageController.buildCollage();
        // Waits until the shown bitmap is a different object from the one captured before the
        // rebuild.
        Editors.waitFor(() -> collage(editor) != before);
        assertEquals(90, state.gridSize);
        assertEquals(50, state.spacingPercent);
        assertCells(editor, 270, 15);
    }

    /** A crop result reloads the photo through the crop pipeline, which decodes just the rectangle. */
    @Test
    public void cropReloadsThePhotoFromItsRectangle() throws Exception {
        EditorActivity editor = Editors.open(Color.RED, Color.BLUE).get();
        CollageState state = editor.collageController.state;
        // The 160x120 picture of the first photo: red left of x = 80, green from there on.
        try (FileOutputStream out = new FileOutputStream(TestMedia.file(state.photos.get(0).a()))) {
            halves(160, 120, 80, Color.RED, Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The cell's bounds are taken before the crop so that the same place is checked after the
        // reload.
        RectF cell = state.photos.get(0).entries.get(0).bounds;

        // A 40x40 square from (70, 10): a quarter red, three quarters green.
        Intent crop = new Intent()
                .putExtra("com.yalantis.ucrop.ImageWidth", 40)
                .putExtra("com.yalantis.ucrop.ImageHeight", 40)
                .putExtra("com.yalantis.ucrop.OffsetX", 70)
                .putExtra("com.yalantis.ucrop.OffsetY", 10);
        editor.onActivityResult(69, Activity.RESULT_OK, crop);
        // The progress message stays up while the photo is reloaded and then redrawn.
        Editors.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        Bitmap collage = collage(editor);
        // At 0.1 of the cell's width the crop maps to about source column 74, which is red; at 0.4
        // it maps to about column 86, which is green. The second photo is not touched and stays
        // blue.
        assertEquals(Color.RED, pixel(collage, cell, 0.1f, 0.5f));
        assertEquals(Color.GREEN, pixel(collage, cell, 0.4f, 0.5f));
        assertEquals(Color.GREEN, pixel(collage, cell, 0.9f, 0.9f));
        assertEquals(Color.BLUE, pixel(collage, state.photos.get(1).entries.get(0).bounds, 0.5f, 0.5f));
    }

    private static Bitmap collage(EditorActivity editor) {
        return ((BitmapDrawable) Editors.collage(editor)).getBitmap();
    }

    private static int pixel(Bitmap bitmap, RectF cell, float across, float down) {
        // The point at the given fractions of the cell's width and height, truncated to whole
        // pixels.
        return bitmap.getPixel((int) (cell.left + cell.width() * across), (int) (cell.top + cell.height() * down));
    }

    private static Bitmap halves(int width, int height, int split, int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the bitmap with the right colour, then paints columns 0 to split - 1 in the left
        // colour.
        canvas.drawColor(right);
        Paint paint = new Paint();
        paint.setColor(left);
        canvas.drawRect(0, 0, split, height, paint);
        return bitmap;
    }

    /** Builds with a 400x400 white shape holding a black circle of radius 100, less a white notch. */
    private static PointList[] buildWithShape(EditorActivity editor, boolean symmetric, RectF notch) {
        Bitmap shape = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shape);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        // The default Paint is opaque black, so the circle is the dark part of the shape.
        canvas.drawCircle(200, 200, 100, paint);
        if (notch != null) {
            paint.setColor(Color.WHITE);
            canvas.drawRect(notch, paint);
        }
        // before is captured ahead of the rebuild so that the wait can tell the new collage from
        // the old one.
        Bitmap before = collage(editor);
        editor.collageController.state.setSource(new ImageItem(shape, ImageItem.ItemType.CUSTOM, symmetric));
        editor.collageController.buildCollage();
        Editors.waitFor(() -> collage(editor) != before);
        // The levels of the last build are read from the state's gridLayouts.
        return editor.collageController.state.gridLayouts;
    }

    private static boolean contains(PointList list, float x, float y) {
        for (int i = 0; i < list.pointCount(); i++) {
            // x is matched within 0.01 to allow for float rounding in the mirror arithmetic; y is
            // compared exactly because mirroring leaves it unchanged.
            if (Math.abs(list.getX(i) - x) < 0.01f && list.getY(i) == y) {
                return true;
            }
        }
        return false;
    }

    /** Level-0 cells are cell - spacing wide, and the next cell in their row starts one cell on. */
    private static void assertCells(EditorActivity editor, float cell, float spacing) {
        Bitmap collage = collage(editor);
        int checked = 0;
        for (ImageItem2 photo : editor.collageController.state.photos) {
            for (PhotoRegion region : photo.entries) {
                // Only level-0 regions have the full cell size; split regions are smaller.
                if (region.layer != 0) {
                    continue;
                }
                assertEquals(cell - spacing, region.bounds.width(), 0.01f);
                assertEquals(cell - spacing, region.bounds.height(), 0.01f);
                // When the gap is wider than 2 pixels, the middle of the gap to the right must be
                // fully transparent; cells that touch the right edge are skipped.
                if (spacing > 2 && region.bounds.right + spacing < collage.getWidth()) {
                    assertEquals(0, collage.getPixel((int) (region.bounds.right + spacing / 2), (int) region.bounds.centerY()));
                }
                checked++;
            }
        }
        // Stops the check from passing when there are no level-0 cells at all.
        assertTrue(checked > 0);
    }
}
