/*
 * Covers the shape catalogue. The editor opens it through its picker sheet and the all-shapes row;
 * it is a tab pager whose pages each hold a grid of shapes from IconIds. Tapping a free shape
 * finishes it with a result that the editor applies to the collage. Locked shapes show badge mq
 * and open a ChoiceDialog that offers premium or an ad, and the ad path goes through a wait
 * dialog. BillingFlags.premiumActive and qf.fill are static and change during tests, so unpaid
 * resets both.
 */
package com.nortator.phinsh.collagemaker.category.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nortator.phinsh.collagemaker.testing.Editors.tap;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.premium.PremiumActivity;
import com.nortator.phinsh.collagemaker.testing.Editors;
import com.nortator.phinsh.collagemaker.view.EditorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ads.inject.qf;
import app.picker.grid.ChoiceDialog;
import app.picker.grid.IconIds;
import app.sheet.PickerSheet;
import app.text.StringDecoder;
import app.util.AppUtils;
import billing.state.BillingFlags;

/** The shape catalogue, opened from the editor's shapes panel, and its locked shapes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryTabsActivityTest {

    /**
     * Runs after every test so a premium flag or a changed fill value does not carry into the next
     * test.
     */
    @After
    public void unpaid() {
        BillingFlags.premiumActive = false;
        qf.fill = true;
    }

    @Test
    public void fourteenTabsOfShapesAndATappedShapeBecomesTheCollageShape() throws Exception {
        EditorActivity editor = Editors.open(Color.RED).get();
        // closeWithUpArrow checks that one catalogue instance closes through its up arrow. A
        // second instance built from the same intent serves the rest of the test.
        ShadowActivity.IntentForResult request = openCatalogue(editor);
        assertEquals(4, request.requestCode);
        Editors.closeWithUpArrow(editor, request.intent,
                Robolectric.buildActivity(CategoryTabsActivity.class, request.intent).setup().get());
        CategoryTabsActivity catalogue = Robolectric.buildActivity(CategoryTabsActivity.class, request.intent).setup().get();

        TabLayout tabs = catalogue.findViewById(R.id.o_);
        // There are 14 tabs, the first labelled a_ and the last g6. Tab 0 lists all of iconIdsAll,
        // and selecting tab 5 switches the grid to iconIdsH.
        assertEquals(14, tabs.getTabCount());
        assertEquals(catalogue.getString(R.string.a_), tabs.getTabAt(0).getText().toString());
        assertEquals(catalogue.getString(R.string.g6), tabs.getTabAt(13).getText().toString());
        assertEquals(IconIds.iconIdsAll.length, grid(catalogue).getAdapter().getItemCount());
        tabs.getTabAt(5).select();
        assertEquals(IconIds.iconIdsH.length, grid(catalogue).getAdapter().getItemCount());

        // Free cell 0 finishes the catalogue. Its result intent is handed back to the editor, and
        // the test waits until the collage drawable is a different instance before comparing the
        // bitmap with the thumbnail for iconIdsH[0].
        tap(cell(grid(catalogue), 0));
        assertTrue(catalogue.isFinishing());
        Drawable before = Editors.collage(editor);
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(catalogue).getResultIntent());
        Editors.waitFor(() -> Editors.collage(editor) != before);
        assertTrue(AppUtils.createCollectionThumbnail(editor, IconIds.iconIdsH[0]).bitmap
                .sameAs(editor.collageController.state.source.bitmap));
    }

    @Test
    public void anAdLockedShapeShowsItsBadgeAndAsksToUnlockUntilPremium() {
        RecyclerView grid = groupH(catalogue());
        // Only the LOCKED cell shows badge mq. Free cell 0 keeps it INVISIBLE, and kn stays
        // INVISIBLE on the locked cell.
        View locked = cell(grid, LOCKED);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.mq).getVisibility());
        assertEquals(View.INVISIBLE, cell(grid, 0).findViewById(R.id.mq).getVisibility());
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.kn).getVisibility());

        // Tapping a locked cell keeps the catalogue open and shows the unlock dialog. kj closes
        // that dialog and starts PremiumActivity.
        tap(locked);
        assertFalse(((Activity) grid.getContext()).isFinishing());
        Dialog unlock = unlockDialog(grid);
        assertTrue(unlock.isShowing());
        tap(unlock.findViewById(R.id.kj));
        assertFalse(unlock.isShowing());
        assertEquals(PremiumActivity.class.getName(),
                shadowOf((Activity) grid.getContext()).getNextStartedActivity().getComponent().getClassName());

        // With premium on, a new catalogue hides the badge and returns the locked shape exactly as
        // it would a free one.
        BillingFlags.premiumActive = true;
        CategoryTabsActivity paid = catalogue();
        grid = groupH(paid);
        assertEquals(View.INVISIBLE, cell(grid, LOCKED).findViewById(R.id.mq).getVisibility());
        tap(cell(grid, LOCKED));
        assertEquals(IconIds.iconIdsH[LOCKED], chosen(paid));
    }

    @Test
    public void aRewardedAdUnlocksTheShapeAndTheWaitDialogClosesEitherWay() {
        CategoryTabsActivity catalogue = catalogue();
        RecyclerView grid = groupH(catalogue);
        // With qf.fill false, watching the ad leaves the catalogue open. With it true, the same
        // tap ends with the shape chosen. The wait dialog closes in both cases.
        qf.fill = false;
        tap(cell(grid, LOCKED));
        watchAd(grid);
        assertFalse(catalogue.isFinishing());

        qf.fill = true;
        tap(cell(grid, LOCKED));
        watchAd(grid);
        assertEquals(IconIds.iconIdsH[LOCKED], chosen(catalogue));
    }

    // Helpers: the editor's "see all" button, the catalogue's pages, cells and dialogs, taps.

    /** Position of an ad-locked shape in group H (the sixth tab); position 0 is free. */
    private static final int LOCKED = 3;

    /** Taps the unlock dialog's ad row: the wait dialog shows while the ad loads, then closes. */
    private static void watchAd(RecyclerView grid) {
        // Clicking qk swaps the dialogs: the wait dialog becomes the latest shown and the unlock
        // dialog closes at once.
        Dialog unlock = unlockDialog(grid);
        assertTrue(unlock.findViewById(R.id.qk).performClick());
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertFalse(unlock.isShowing());
        // The wait dialog's text ee is found by a search of its view tree. The idle then finishes
        // the pending ad work, which closes it.
        assertTrue(hasText(wait.getWindow().getDecorView(), grid.getContext().getString(R.string.ee)));
        ShadowLooper.idleMainLooper();
        assertFalse(wait.isShowing());
    }

    private static CategoryTabsActivity catalogue() {
        // Built without an intent, so the catalogue is free of any editor state.
        return Robolectric.buildActivity(CategoryTabsActivity.class).setup().get();
    }

    /**
     * Selects tab 5, then reads the grid from whichever page is current.
     */
    private static RecyclerView groupH(CategoryTabsActivity catalogue) {
        ((TabLayout) catalogue.findViewById(R.id.o_)).getTabAt(5).select();
        return grid(catalogue);
    }

    private static int chosen(CategoryTabsActivity catalogue) {
        assertTrue(catalogue.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(catalogue).getResultCode());
        // The extra is read with a default of 0, so a missing extra returns 0 and the check fails
        // unless the expected id is also 0.
        return shadowOf(catalogue).getResultIntent().getIntExtra(StringDecoder.decode(4115187701711409730L), 0);
    }

    private static Dialog unlockDialog(RecyclerView grid) {
        // The idle commits the dialog's show transaction. The fragment is then found by type, and
        // the method throws if none is there.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : ((FragmentActivity) grid.getContext()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChoiceDialog) {
                return ((ChoiceDialog) fragment).getDialog();
            }
        }
        throw new AssertionError("no unlock dialog");
    }

    private static ShadowActivity.IntentForResult openCatalogue(EditorActivity editor) {
        // b1 opens the picker sheet; if several sheets exist, the last one listed is used. A
        // missing sheet makes the next line throw.
        tap(editor.findViewById(R.id.b1));
        PickerSheet sheet = null;
        for (Object fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PickerSheet) {
                sheet = (PickerSheet) fragment;
            }
        }
        tap(sheet.requireView().findViewById(R.id.ms));
        // The row labelled ed_all_shapes inside mu starts the catalogue for a result, which is
        // then read back.
        tap(withText(editor.findViewById(R.id.mu), editor.getString(R.string.ed_all_shapes)));
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    private static RecyclerView grid(CategoryTabsActivity catalogue) {
        ShadowLooper.idleMainLooper();
        ViewPager pager = catalogue.findViewById(R.id.mv);
        // Relies on the adapter returning the page already attached for the current item;
        // requireView throws if that fragment has no view.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.requireView().findViewById(R.id.mx);
    }

    private static View cell(RecyclerView grid, int position) {
        // Scroll first, then idle so the holder is bound; otherwise
        // findViewHolderForAdapterPosition returns null.
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean hasText(View root, String text) {
        return withText(root, text) != null;
    }

    private static View withText(View root, String text) {
        // A depth-first search in child order that returns the first TextView whose text equals
        // the string exactly, or null when none does.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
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
}
