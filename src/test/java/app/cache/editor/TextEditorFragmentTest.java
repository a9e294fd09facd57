/*
 * Drives the text overlay feature end to end under Robolectric with native graphics. Each test
 * opens the editor on a red collage, adds an overlay through addText, then works the text editor
 * panel with taps and drags and reads back the overlay's text, typeface, colours, shadow,
 * background, spacing and gravity. The helpers tapItem, pickColor and drag idle the main looper
 * before they act, so that layouts, fragment transactions and dialogs posted by earlier taps have
 * settled. Tests change BillingFlags.premiumActive and the default Locale, which are static and
 * shared, so unpaid restores both after each test.
 */
package app.cache.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortator.phinsh.collagemaker.testing.Editors.tap;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.premium.PremiumActivity;
import com.nortator.phinsh.collagemaker.testing.Editors;
import com.nortator.phinsh.collagemaker.view.EditorActivity;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import app.picker.ColorPalette;
import app.text.StringDecoder;
import app.ui.util.overlay.TextOverlay;
import billing.state.BillingFlags;

/** Text overlays on the collage, added from the editor's bottom menu and styled in the text editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditorFragmentTest {

    /**
     * Captured once when the class loads, so that the test which switches the default language can
     * put the runner's own locale back afterwards.
     */
    private static final Locale LOCALE = Locale.getDefault();

    /**
     * Runs after every test, even one that fails. Without it a premium flag or a changed locale
     * would leak into later tests in the same JVM: for example, tapping the last font would no
     * longer start PremiumActivity.
     */
    @After
    public void unpaid() {
        BillingFlags.premiumActive = false;
        Locale.setDefault(LOCALE);
    }

    @Test
    public void addTextPutsThePlaceholderInTheDefaultFontCentredAndOpensTheEditor() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        TextOverlay overlay = addText(editor);

        assertEquals(editor.getString(R.string.a7), overlay.getText());
        assertSame(ResourcesCompat.getFont(editor, R.font.a7), overlay.textView.getTypeface());
        View canvas = editor.findViewById(R.id.dw);
        // The size check proves the overlay was laid out before its centring is judged. The
        // 1-pixel tolerance below absorbs odd widths: a canvas 1000 wide holding an overlay 301
        // wide at left 349 has its centre at 499.5 against 500.
        assertTrue(overlay.getHeight() > 0 && canvas.getHeight() > overlay.getHeight());
        assertEquals(canvas.getWidth() / 2f, overlay.getLeft() + overlay.getWidth() / 2f, 1f);
        assertEquals(canvas.getHeight() / 2f, overlay.getTop() + overlay.getHeight() / 2f, 1f);
        // b4 hosts the text editor fragment and iw is hidden while it shows. The fragment found in
        // b4 must edit the overlay just added, and its field starts empty even though the overlay
        // shows the placeholder string.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.b4).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.iw).getVisibility());
        TextEditorFragment fragment = (TextEditorFragment) editor.getSupportFragmentManager().findFragmentById(R.id.b4);
        assertSame(overlay, fragment.textOverlay);
        assertEquals("", fragment.editText.getText().toString());
        assertTrue(fragment.editText.hasFocus());
    }

    @Test
    public void theTextEditorTypesAndStylesTheOverlayAndDoneClosesIt() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        TextOverlay overlay = addText(editor);
        TextEditorFragment fragment = editor.textEditorFragment;
        View panel = fragment.requireView();

        // Typing reaches the overlay at once, with no Done tap needed.
        fragment.editText.setText("Hi");
        assertEquals("Hi", overlay.getText());
        tapItem(panel, R.id.b3, 0);
        assertSame(ResourcesCompat.getFont(editor, ControlIds.allIconIds[0]), overlay.textView.getTypeface());
        // The last entry of ControlIds.allIconIds is locked while premium is off. The tap starts
        // PremiumActivity, and the typeface must stay the first font.
        tapItem(panel, R.id.b3, ControlIds.allIconIds.length - 1);
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertSame(ResourcesCompat.getFont(editor, ControlIds.allIconIds[0]), overlay.textView.getTypeface());
        // While no other page is open, list om applies ColorPalette.COLORS by position to the text
        // colour.
        tapItem(panel, R.id.om, 2);
        assertEquals(ColorPalette.COLORS[2], overlay.textView.getCurrentTextColor());
        // er opens the colour picker, and pickColor sets a custom ARGB value and confirms it. The
        // value lands on the text exactly as picked.
        tap(panel.findViewById(R.id.er));
        pickColor(editor, 0xFF123456);
        assertEquals(0xFF123456, overlay.textView.getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) editor.findViewById(R.id.dw).getBackground()).getColor());

        // n3 opens the shadow page mm. e1 stays VISIBLE over the colours until switch mo turns the
        // shadow on; after that it becomes INVISIBLE, which keeps its layout space, rather than
        // GONE.
        tap(panel.findViewById(R.id.n3));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.mm).getVisibility());
        // The colours are covered while the shadow is off.
        assertEquals(View.VISIBLE, panel.findViewById(R.id.e1).getVisibility());
        tap(panel.findViewById(R.id.mo));
        assertTrue(overlay.shadowVisible);
        assertEquals(View.INVISIBLE, panel.findViewById(R.id.e1).getVisibility());
        // Dragging bar mn to its start sets the shadow alpha to 0. The overlay keeps the full
        // palette colour, but the TextView's shadow uses the bar's alpha, so 0xFF336699 would show
        // as 0x00336699, which is COLORS[3] & 0xFFFFFF.
        drag(panel.findViewById(R.id.mn), 0);
        assertEquals(0, overlay.getShadowAlpha());
        tapItem(panel, R.id.om, 3);
        assertEquals(ColorPalette.COLORS[3], overlay.getShadowColor());
        assertEquals(ColorPalette.COLORS[3] & 0xFFFFFF, overlay.textView.getShadowColor());

        // bn opens the background page bo and bq switches the background on. List om then fills
        // the background, and dragging bp to its start clears only the alpha byte of the
        // ColorDrawable and keeps its RGB bits.
        tap(panel.findViewById(R.id.bn));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.bo).getVisibility());
        tap(panel.findViewById(R.id.bq));
        assertTrue(overlay.backgroundVisible);
        tapItem(panel, R.id.om, 4);
        assertEquals(ColorPalette.COLORS[4], ((ColorDrawable) overlay.textView.getBackground()).getColor());
        drag(panel.findViewById(R.id.bp), 0);
        assertEquals(ColorPalette.COLORS[4] & 0xFFFFFF, ((ColorDrawable) overlay.textView.getBackground()).getColor());

        // o1 opens the spacing and alignment page. Dragging ne past its end gives line spacing 60,
        // the value at that bar's far end.
        tap(panel.findViewById(R.id.o1));
        drag(panel.findViewById(R.id.ne), 1);
        assertEquals(60, overlay.getLineSpacing());
        // Masking with RELATIVE_HORIZONTAL_GRAVITY_MASK drops the vertical bits, so only START or
        // END is compared.
        tap(panel.findViewById(R.id.bb));
        assertEquals(Gravity.START, overlay.textView.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        tap(panel.findViewById(R.id.ba));
        assertEquals(Gravity.END, overlay.textView.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        // fc acts as Done. It hides b4, shows iw again and leaves the styled overlay on canvas dw.
        tap(panel.findViewById(R.id.fc));
        assertEquals(View.GONE, editor.findViewById(R.id.b4).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.iw).getVisibility());
        assertSame(editor.findViewById(R.id.dw), overlay.getParent());

        // A fresh overlay closed without typing needs two fc taps: after the first, b4 is still
        // visible; the second removes the untouched overlay from the canvas.
        TextOverlay untouched = addText(editor);
        tap(panel.findViewById(R.id.fc));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.b4).getVisibility());
        tap(panel.findViewById(R.id.fc));
        assertNull(untouched.getParent());
    }

    @Test
    public void anOverlaysOwnControlsReopenTheEditorOrDeleteIt() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        TextOverlay first = addText(editor);
        TextEditorFragment fragment = editor.textEditorFragment;
        fragment.editText.setText("One");
        tap(fragment.requireView().findViewById(R.id.n3));
        tap(fragment.requireView().findViewById(R.id.mo));
        drag(fragment.requireView().findViewById(R.id.mn), 0);
        tap(fragment.requireView().findViewById(R.id.fc));
        TextOverlay second = addText(editor);
        fragment.editText.setText("Two");
        tap(fragment.requireView().findViewById(R.id.fc));
        tap(fragment.requireView().findViewById(R.id.fc));

        // ivEdit reopens the editor on that overlay and loads its text and shadow settings into
        // the controls. Later edits go to first only, while second keeps "Two".
        tap(first.ivEdit);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.b4).getVisibility());
        assertSame(first, fragment.textOverlay);
        assertEquals("One", fragment.editText.getText().toString());
        fragment.editText.setText("One!");
        assertEquals("One!", first.getText());
        assertEquals("Two", second.getText());
        // The reopened shadow page shows the state saved earlier: switch mo checked and bar mn at
        // the 0 set by the drag above.
        tap(fragment.requireView().findViewById(R.id.n3));
        assertTrue(((Switch) fragment.requireView().findViewById(R.id.mo)).isChecked());
        assertEquals(0, ((IndicatorSeekBar) fragment.requireView().findViewById(R.id.mn)).getProgress());

        // ivDelete removes only this overlay and closes the editor panel; the other overlay stays
        // on dw.
        tap(first.ivDelete);
        assertNull(first.getParent());
        assertSame(editor.findViewById(R.id.dw), second.getParent());
        assertEquals(View.GONE, editor.findViewById(R.id.b4).getVisibility());
    }

    @Test
    public void theHiddenLanguagesGetTheirOwnFontAndAPurchaseUnlocksThePremiumFonts() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        // The locale changes after the editor opens but before addText, so the font is chosen when
        // the overlay is created. The encoded language tag is used exactly as StringDecoder
        // returns it.
        Locale.setDefault(new Locale(StringDecoder.decode(4115180988677526082L)));
        TextOverlay overlay = addText(editor);
        assertSame(ResourcesCompat.getFont(editor, R.font.an), overlay.textView.getTypeface());

        // With premiumActive set, the last font applies directly and no activity is started.
        BillingFlags.premiumActive = true;
        int premium = ControlIds.allIconIds.length - 1;
        tapItem(editor.textEditorFragment.requireView(), R.id.b3, premium);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertSame(ResourcesCompat.getFont(editor, ControlIds.allIconIds[premium]), overlay.textView.getTypeface());
    }

    // Helpers: the add-text button, taps and drags on the editor's views.

    private static TextOverlay addText(EditorActivity editor) {
        // b2 is reached only while iw is showing, so iv is tapped first whenever the panel is
        // hidden, for example while the text editor is still open.
        if (editor.findViewById(R.id.iw).getVisibility() != View.VISIBLE) {
            tap(editor.findViewById(R.id.iv));
        }
        tap(editor.findViewById(R.id.b2));
        ViewGroup canvas = editor.findViewById(R.id.dw);
        // Idling runs the posted insertion and layout. The newest overlay is taken as the canvas's
        // last child, so nothing else may be appended after it.
        ShadowLooper.idleMainLooper();
        return (TextOverlay) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    private static void tapItem(View panel, int listId, int position) {
        RecyclerView list = panel.findViewById(listId);
        // The first idle lets the list lay out its adapter; the scroll then brings the position on
        // screen and the second idle binds its holder. Without these,
        // findViewHolderForAdapterPosition returns null and the tap throws.
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void pickColor(EditorActivity editor, int color) {
        // Idling lets the dialog fragment started by the er tap attach under its tag before it is
        // looked up. The positive button then confirms the colour set on the picker view.
        ShadowLooper.idleMainLooper();
        ColorPickerDialog dialog = (ColorPickerDialog) editor.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        ((ColorPickerView) dialog.getDialog().findViewById(
                com.jaredrummler.android.colorpicker.R.id.cpv_color_picker_view)).setColor(color, true);
        tap(((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Drags a bar's thumb from its middle past one end: 0 the start, 1 the end. */
    private static void drag(View bar, int end) {
        ShadowLooper.idleMainLooper();
        // All three events share one timestamp. The x positions run from the middle to the chosen
        // end and then half a width beyond it: on a 400-pixel bar, end 0 gives 200, 0, -200 and
        // end 1 gives 200, 400, 600. The UP past the edge leaves the thumb pinned at its limit,
        // and the last idle runs any listeners that were posted.
        long now = SystemClock.uptimeMillis();
        float x = bar.getWidth() / 2f;
        float[] xs = {x, bar.getWidth() * end, bar.getWidth() * (2 * end - 0.5f)};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], xs[i], bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }
}
