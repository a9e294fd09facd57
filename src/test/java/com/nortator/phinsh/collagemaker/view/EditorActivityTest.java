/*
 * Drives EditorActivity end to end under Robolectric. Each test opens it through Editors.open with
 * freshly made single-colour pictures, then acts only through taps, drags and back presses on its
 * views. Native graphics mode gives bitmaps real pixels, so collage, preview and shape bitmaps can
 * be checked by colour or compared with sameAs. Assertions read collageController.state, view
 * visibility, layout params and the intents the shadow activity recorded. rebuilt waits for the
 * collage drawable to be replaced, which is how a test knows the background work for a change has
 * finished.
 */
package com.nortator.phinsh.collagemaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortator.phinsh.collagemaker.testing.Editors.tap;
import static com.nortator.phinsh.collagemaker.testing.Editors.shown;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.viewtooltip.ViewTooltip;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.photos.crop.SelectedPhotosActivity;
import com.nortator.phinsh.collagemaker.premium.PremiumActivity;
import com.nortator.phinsh.collagemaker.testing.Editors;
import com.nortator.phinsh.collagemaker.utils.sticker_view.ImageSticker;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import app.cache.ImageItem;
import app.cache.ImageItem2;
import app.cache.OptionDialogFragment;
import app.cache.PresetTables;
import app.cache.editor.TextEditorFragment;
import app.photo.collage.editor.util.image.TiledDrawable;
import app.picker.ColorPalette;
import app.picker.ColorPickerFragment;
import app.picker.grid.IconIds;
import app.sheet.PickerSheet;
import app.sheet.ActionSheet;
import app.text.StringDecoder;
import app.util.AppUtils;
import billing.state.BillingFlags;
import ui.ratio.RatioDialogFragment;
import ui.ratio.RatioPresets;
import ui.textoptions.FontNames;
import ui.textoptions.FontResourceIds;

/** The editor's jobs, each from the launcher's hand-off with picked photos, driven by its views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    @After
    public void unpaid() {
        // The premium flag is static and outlives a test, so a test that turns it on would
        // otherwise leave later tests seeing a paid user.
        BillingFlags.premiumActive = false;
    }

    @Test
    public void opensWithThePhotosBuildsTheCollageAndShowsTheTooltipOnce() throws Exception {
        // Two pictures give the state two photos, and both colours must appear somewhere in the
        // built collage.
        EditorActivity editor = Editors.open(Color.RED, Color.BLUE).get();

        assertEquals(2, editor.collageController.state.photos.size());
        Bitmap collage = ((BitmapDrawable) Editors.collage(editor)).getBitmap();
        assertTrue(hasColor(collage, Color.RED) && hasColor(collage, Color.BLUE));
        Toolbar toolbar = editor.findViewById(R.id.pj);
        assertEquals(editor.getString(R.string.br), toolbar.getTitle());
        assertNotNull(toolbar.getMenu().findItem(R.id.lr));
        assertNotNull(toolbar.getMenu().findItem(R.id.mz));
        // Each list's adapter holds exactly one item per entry of its table.
        assertEquals(IconIds.shapeIcons.length, list(editor, R.id.mw).getAdapter().getItemCount());
        assertEquals(RatioPresets.ICON_IDS.length, list(editor, R.id.la).getAdapter().getItemCount());
        assertEquals(FontResourceIds.secondaryIds.length, list(editor, R.id.g8).getAdapter().getItemCount());
        // These three values are the defaults that the settings reset later returns to.
        assertEquals(17, editor.collageController.state.spacingPercent);
        assertEquals(3, editor.collageController.state.maxLevel);
        assertEquals(45, editor.collageController.state.gridSize);
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.b4) instanceof TextEditorFragment);
        // The tooltip is looked for only among the decor view's direct children.
        assertNotNull(tooltip(editor));

        // A second editor opened in the same test shows no tooltip, so whatever records the first
        // showing outlives that activity.
        EditorActivity second = Editors.open(Color.GREEN).get();
        assertNull(tooltip(second));
    }

    @Test
    public void settingsSlidersRebuildTheCollageAndResetRestoresThem() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        tap(editor.findViewById(R.id.b6));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.b5).getVisibility());
        // The cell count totals every photo's entries and is taken before any slider moves.
        int cellsBefore = cells(editor);

        // Dragging to the end sets the grid size to 100, and that value yields fewer cells than
        // the default of 45.
        rebuilt(editor, () -> drag(editor.findViewById(R.id.kc), 1));
        assertEquals(100, editor.collageController.state.gridSize);
        assertTrue(cells(editor) < cellsBefore);
        // Each drag to the start drives its value to 0, and each must replace the collage
        // drawable.
        rebuilt(editor, () -> drag(editor.findViewById(R.id.nc), 0));
        assertEquals(0, editor.collageController.state.spacingPercent);
        rebuilt(editor, () -> drag(editor.findViewById(R.id.ku), 0));
        assertEquals(0, editor.collageController.state.maxLevel);

        // Reset is found by its label among the panel's views; it restores the three defaults, the
        // grid slider's position and the original cell count, again through a rebuild.
        rebuilt(editor, () -> tap(withText(editor.findViewById(R.id.b5), R.string.ed_reset)));
        assertEquals(45, editor.collageController.state.gridSize);
        assertEquals(17, editor.collageController.state.spacingPercent);
        assertEquals(3, editor.collageController.state.maxLevel);
        assertEquals(45, ((IndicatorSeekBar) editor.findViewById(R.id.kc)).getProgress());
        assertEquals(cellsBefore, cells(editor));
    }

    @Test
    public void aFreeShapeBecomesTheCollageShape() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        pick(editor, R.id.lc);
        editor.onBackPressed();
        // The shapes panel leaves the ratio panel's slider preset for the defaults.
        pick(editor, R.id.ms);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.mu).getVisibility());
        assertEquals(45, editor.collageController.state.gridSize);
        // Shape icons also listed among the dialog-locked ids are skipped; the loop stops at the
        // first free one, which is position 0 when the first icon is free.
        int position = 0;
        while (contains(IconIds.DIALOG_LOCKED_IDS, IconIds.shapeIcons[position])) {
            position++;
        }

        // A final copy of the position, for use inside the lambda.
        int index = position;
        rebuilt(editor, () -> tapItem(editor, R.id.mw, index));
        // The expected source is built by the same thumbnail call for that icon, and sameAs
        // compares pixels rather than identity.
        ImageItem expected = AppUtils.createCollectionThumbnail(editor, IconIds.shapeIcons[position]);
        assertTrue(expected.bitmap.sameAs(editor.collageController.state.source.bitmap));
    }

    @Test
    public void aRatioOrTheCustomRatioDialogBecomesTheCollageShape() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        pick(editor, R.id.lc);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.l_).getVisibility());

        // The fourth preset sets the source height to 400 divided by its ratio, truncated by the
        // cast.
        rebuilt(editor, () -> tapItem(editor, R.id.la, 3));
        assertEquals((int) (400 / RatioPresets.RATIOS[3]), editor.collageController.state.source.height);

        // Position 0 opens the custom ratio dialog instead of applying a preset, so no rebuild is
        // awaited here.
        tapItem(editor, R.id.la, 0);
        RatioDialogFragment dialog = shown(editor, RatioDialogFragment.class);
        IndicatorSeekBar bar = dialog.getDialog().findViewById(R.id.l8);
        // Dragging the dialog's bar past its end sets it to 4.
        drag(bar, 1);
        assertEquals(4f, bar.getProgressFloat(), 0f);
        // The preview is a black band four times as wide as it is high, centred on white.
        Bitmap preview = ((BitmapDrawable) ((ImageView) dialog.getDialog().findViewById(R.id.l7)).getDrawable()).getBitmap();
        // At column 60, row 40 falls outside the band and row 50 falls inside it.
        assertEquals(Color.WHITE, preview.getPixel(60, 40));
        assertEquals(Color.BLACK, preview.getPixel(60, 50));
        // Confirming applies 4, and 400 divided by 4 gives the expected height of 100.
        rebuilt(editor, () -> tap(((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE)));
        assertEquals(100, editor.collageController.state.source.height);
    }

    @Test
    public void aLayoutSetsTheCanvasAspect() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        tap(editor.findViewById(R.id.iv));
        tap(editor.findViewById(R.id.hw));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.i0).getVisibility());

        // The fourth layout writes its PresetTables label into the canvas's dimension ratio.
        tapItem(editor, R.id.i1, 3);
        View canvas = editor.findViewById(R.id.dw);
        assertEquals(PresetTables.labels[3], ((ConstraintLayout.LayoutParams) canvas.getLayoutParams()).dimensionRatio);
        // The first layout keeps the shape's own aspect.
        tapItem(editor, R.id.i1, 0);
        // The expected ratio joins the shape's width and height around the separator string the
        // app decodes.
        ImageItem shape = editor.collageController.state.source;
        assertEquals(shape.width + StringDecoder.decode(4115181452533994050L) + shape.height,
                ((ConstraintLayout.LayoutParams) canvas.getLayoutParams()).dimensionRatio);
    }

    @Test
    public void textShapePanelAppliesTextFontsAndPresets() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        pick(editor, R.id.oq);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.or).getVisibility());
        // Opening this panel sets its own values of 42 and 13 in place of the defaults.
        assertEquals(42, editor.collageController.state.gridSize);
        assertEquals(13, editor.collageController.state.spacingPercent);
        EditText text = editor.findViewById(R.id.op);
        ImageItem before = editor.collageController.state.source;

        // Applying before any text is typed only shows a toast and leaves the source object
        // unchanged.
        tap(editor.findViewById(R.id.bh));
        assertEquals(editor.getString(R.string.cv), ShadowToast.getTextOfLatestToast());
        assertSame(before, editor.collageController.state.source);

        // Eight characters turn the text red, and the toast is formatted with 7.
        text.setText("TOOLONGX");
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(String.format(editor.getString(R.string.ef), 7), ShadowToast.getTextOfLatestToast());
        text.setText("AB");
        // Two characters bring back the normal colour, and applying then builds a new source.
        assertEquals(editor.getColor(R.color.ap), text.getCurrentTextColor());
        rebuilt(editor, () -> tap(editor.findViewById(R.id.bh)));
        assertNotSame(before, editor.collageController.state.source);

        // The last font is premium, so tapping it starts PremiumActivity; the first font, by
        // contrast, rebuilds the collage.
        int premium = FontResourceIds.secondaryIds.length - 1;
        tapItem(editor, R.id.g8, premium);
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        rebuilt(editor, () -> tapItem(editor, R.id.g8, 0));

        // Choosing item 1 of this list rebuilds the collage and puts FontNames.NAMES[1] into the
        // text field.
        rebuilt(editor, () -> tapItem(editor, R.id.fo, 1));
        assertEquals(FontNames.NAMES[1], text.getText().toString());
    }

    @Test
    public void backgroundSheetSetsColoursGradientsCustomColourAndPremiumCheckerboard() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        View canvas = editor.findViewById(R.id.dw);
        background(editor, R.id.e2);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.e3).getVisibility());
        // Palette item 2 becomes a plain colour background of exactly that colour.
        tapItem(editor, R.id.e4, 2);
        assertEquals(ColorPalette.COLORS[2], ((ColorDrawable) canvas.getBackground()).getColor());

        tap(withText(editor.findViewById(R.id.e3), R.string.ed_custom_color));
        // The custom colour dialog is driven directly through its picker view and then confirmed.
        ColorPickerDialog custom = shown(editor, ColorPickerDialog.class);
        ((ColorPickerView) custom.getDialog().findViewById(
                com.jaredrummler.android.colorpicker.R.id.cpv_color_picker_view)).setColor(0xFF123456, true);
        tap(((AlertDialog) custom.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0xFF123456, ((ColorDrawable) canvas.getBackground()).getColor());

        // Back closes the open panel before the next background item is picked.
        editor.onBackPressed();
        background(editor, R.id.gg);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.gh).getVisibility());
        tapItem(editor, R.id.gi, 0);
        // A gradient is checked only as no longer being a plain colour.
        assertFalse(canvas.getBackground() instanceof ColorDrawable);

        // Without premium this item starts PremiumActivity; once the flag is set, the same tap
        // tiles the canvas background.
        background(editor, R.id.px);
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        BillingFlags.premiumActive = true;
        background(editor, R.id.px);
        assertTrue(canvas.getBackground() instanceof TiledDrawable);
    }

    @Test
    public void theWholeCollageMovesScalesCentresAndResets() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        ImageSticker sticker = editor.findViewById(R.id.dx);
        tap(editor.findViewById(R.id.iv));
        tap(editor.findViewById(R.id.ix));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.iz).getVisibility());
        // In this mode the sticker shows its scale handle.
        assertEquals(View.VISIBLE, sticker.ivScale.getVisibility());

        // Touches go in through the decor view as a finger's would, so the sticker's parents see
        // them before the sticker does.
        View window = editor.getWindow().getDecorView();
        // Dragging the handle by 60,45 from its centre grows the scale past 1.1 without moving the
        // sticker.
        touch(window, sticker.ivScale, sticker.ivScale.getWidth() / 2f, sticker.ivScale.getHeight() / 2f, 60, 45);
        assertTrue(sticker.scale > 1.1f);
        assertEquals(0f, sticker.getTranslationX(), 0f);
        assertEquals(0f, sticker.getTranslationY(), 0f);
        // Dragging the body by 30,20 moves it by that amount, within half a pixel.
        touch(window, sticker, sticker.getWidth() / 2f, sticker.getHeight() / 2f, 30, 20);
        assertEquals(30f, sticker.getTranslationX(), 0.5f);
        assertEquals(20f, sticker.getTranslationY(), 0.5f);

        // This button only recentres horizontally: x goes back to 0 while the scale stays above 1.
        tap(editor.findViewById(R.id.da));
        assertEquals(0f, sticker.getTranslationX(), 0f);
        assertTrue(sticker.scale > 1f);
        touch(window, sticker, sticker.getWidth() / 2f, sticker.getHeight() / 2f, 30, 20);
        // After another drag, this button resets the vertical translation and brings scaleX back
        // to 1.
        tap(editor.findViewById(R.id.li));
        assertEquals(0f, sticker.getTranslationY(), 0f);
        assertEquals(1f, sticker.getScaleX(), 0f);

        // Tapping the view labelled R.string.dy ends the mode: the sticker can no longer be
        // dragged and its panel hides.
        tap(withText(editor.findViewById(R.id.iz), R.string.dy));
        assertFalse(sticker.draggable);
        assertEquals(View.GONE, editor.findViewById(R.id.iz).getVisibility());
    }

    @Test
    public void sheetsOpenThePickersAndBackClosesAPanelThenOffersToAddPhotos() throws Exception {
        EditorActivity editor = Editors.open(Color.RED, Color.BLUE).get();
        tap(editor.findViewById(R.id.b1));
        PickerSheet picker = shown(editor, PickerSheet.class);
        // This sheet item reveals a second item, and that item starts PremiumActivity.
        tap(picker.requireView().findViewById(R.id.et));
        assertEquals(View.VISIBLE, picker.requireView().findViewById(R.id.ga).getVisibility());
        tap(picker.requireView().findViewById(R.id.ga));
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        tap(editor.findViewById(R.id.ff));
        // The action sheet's item starts SelectedPhotosActivity for a result.
        tap(shown(editor, ActionSheet.class).requireView().findViewById(R.id.ep));
        assertEquals(SelectedPhotosActivity.class.getName(),
                shadowOf(editor).getNextStartedActivityForResult().intent.getComponent().getClassName());

        tap(editor.findViewById(R.id.b6));
        // The first back closes the open panel; the second, with no panel open, shows the option
        // dialog.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.b5).getVisibility());
        editor.onBackPressed();
        // The chosen option starts the image picker with request code 1.
        tap(shown(editor, OptionDialogFragment.class).getDialog().findViewById(R.id.di));
        ShadowActivity.IntentForResult toPicker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        assertEquals(1, toPicker.requestCode);
    }

    @Test
    public void bannerShowsForFreeUsersTheInterstitialOnLeavingAndPremiumHidesTheBanner() throws Exception {
        ActivityController<EditorActivity> controller = Editors.open(Color.RED);
        EditorActivity editor = controller.get();
        // For a free user the banner is visible and requestAd.a() is true.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.br).getVisibility());
        assertTrue(editor.requestAd.a());

        editor.onBackPressed();
        // Leaving through the option dialog makes a() false and finishes the editor.
        tap(shown(editor, OptionDialogFragment.class).getDialog().findViewById(R.id.bm));
        assertFalse(editor.requestAd.a());
        assertTrue(editor.isFinishing());

        BillingFlags.premiumActive = true;
        // The flag is read again on resume: a() is true once more, the banner is gone and the
        // canvas is constrained straight below the toolbar.
        controller.pause().resume();
        assertTrue(editor.requestAd.a());
        assertEquals(View.GONE, editor.findViewById(R.id.br).getVisibility());
        assertEquals(R.id.pj, ((ConstraintLayout.LayoutParams) editor.findViewById(R.id.dw).getLayoutParams()).topToBottom);
    }

    // Helpers: taps, drags and the editor's lists, sheets and collage.

    private static void pick(EditorActivity editor, int item) {
        // Opens the picker sheet and taps one of its items by id.
        tap(editor.findViewById(R.id.b1));
        tap(shown(editor, PickerSheet.class).requireView().findViewById(item));
    }

    private static void background(EditorActivity editor, int item) {
        // Opens the colour fragment and taps one of its items by id.
        tap(editor.findViewById(R.id.bn));
        tap(shown(editor, ColorPickerFragment.class).requireView().findViewById(item));
    }

    private static RecyclerView list(EditorActivity editor, int id) {
        return editor.findViewById(id);
    }

    private static void tapItem(EditorActivity editor, int listId, int position) {
        RecyclerView list = list(editor, listId);
        // Idling first lays out the list; scrolling and idling again binds the holder for the
        // position, which is null for a position that has not been laid out.
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Drags a bar's thumb from its middle past one end: 0 the start, 1 the end. */
    private static void drag(View bar, int end) {
        ShadowLooper.idleMainLooper();
        // dx is (2*end - 1) times the width: end 0 gives -width and end 1 gives +width, so from
        // the middle the finger ends half a width beyond that end. A 200-pixel bar goes from x 100
        // to -100 or to 300.
        touch(bar, bar.getWidth() / 2f, bar.getHeight() / 2f, (end * 2 - 1) * bar.getWidth(), 0);
    }

    private static void touch(View view, float x, float y, float dx, float dy) {
        touch(view, view, x, y, dx, dy);
    }

    /** A drag from a point of the view, sent to the receiver (the window's decor view, as a finger's) in its coordinates. */
    private static void touch(View receiver, View view, float x, float y, float dx, float dy) {
        // All four events share one down time and one event time.
        long now = SystemClock.uptimeMillis();
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationOnScreen(at);
        receiver.getLocationOnScreen(origin);
        // Down at the start, moves to halfway and to the end, then the up at the end point.
        float[][] points = {{x, y}, {x + dx / 2, y + dy / 2}, {x + dx, y + dy}, {x + dx, y + dy}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The point is first made absolute from the view's screen position, then made local to
            // the receiver by subtracting the receiver's screen position.
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], at[0] + points[i][0], at[1] + points[i][1], 0);
            event.offsetLocation(-origin[0], -origin[1]);
            receiver.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling runs whatever the gesture posted.
        ShadowLooper.idleMainLooper();
    }

    private static void rebuilt(EditorActivity editor, Runnable action) {
        // The drawable is captured before the action, and the wait ends only when a different
        // object is shown, so an action that changes nothing fails after 30 seconds.
        Drawable before = Editors.collage(editor);
        action.run();
        Editors.waitFor(() -> Editors.collage(editor) != before);
    }

    private static int cells(EditorActivity editor) {
        int count = 0;
        for (ImageItem2 photo : editor.collageController.state.photos) {
            // Sums the entries of every photo in the collage.
            count += photo.entries.size();
        }
        return count;
    }

    private static View withText(View root, int text) {
        // Searches depth-first and returns the first TextView whose text equals the string, or
        // null when none matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(root.getContext().getString(text))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View tooltip(EditorActivity editor) {
        ViewGroup root = (ViewGroup) editor.getWindow().getDecorView();
        for (int i = 0; i < root.getChildCount(); i++) {
            // Only direct children of the decor view are checked.
            if (root.getChildAt(i) instanceof ViewTooltip.TooltipView) {
                return root.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasColor(Bitmap bitmap, int color) {
        // Only every fifth pixel of every fifth row is sampled, and colours must match exactly, so
        // an area of colour narrower than 5 pixels may be missed.
        for (int y = 0; y < bitmap.getHeight(); y += 5) {
            for (int x = 0; x < bitmap.getWidth(); x += 5) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }
}
