/*
 * Runs the collage editor screen. A CollageBuilder owns the CollageState (source shape, photo
 * list, spacing values) and redraws the collage, and an ExportManager renders and shares it. Click
 * listeners, dialog callbacks and onActivityResult change that state and call buildCollage. Bottom
 * panels are swapped by re-anchoring the collage container's bottom edge to the panel now shown.
 * BillingFlags decides which actions open the PremiumActivity screen or a purchase instead.
 * onCreate must run first, because it creates the controllers, seek bars and fragments that every
 * other method reads.
 */
package com.nortator.phinsh.collagemaker.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.yalantis.ucrop.UCrop;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.nortator.phinsh.collagemaker.FlagStateActivity;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.s.cu.FilterActivity;
import com.nortator.phinsh.collagemaker.category.tabs.CategoryTabsActivity;
import com.nortator.phinsh.collagemaker.core.CollageApp;
import com.nortator.phinsh.collagemaker.billing.BillingManager;
import com.nortator.phinsh.collagemaker.photos.crop.SelectedPhotosActivity;
import com.nortator.phinsh.collagemaker.premium.PremiumActivity;
import com.nortator.phinsh.collagemaker.utils.sticker_view.ImageSticker;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import app.text.StringDecoder;

import app.sheet.ActionSheet;
import billing.state.BillingFlags;
import app.billing.BillingViewModel;
import app.picker.ColorAdapter;
import app.picker.ColorPalette;
import app.picker.ColorPickerFragment;
import app.picker.DrawableIds;
import app.databinding.AdBannerBinding;
import app.cache.BackgroundController;
import app.cache.BooleanObserver;
import app.cache.CollageBuilder;
import app.cache.CollageState;
import app.cache.CommandObserver;
import app.cache.HideTextClickListener;
import app.cache.ApplyClickListener;
import app.cache.ExportManager;
import app.cache.ImageAdapter;
import app.cache.ImageItem;
import app.cache.ImageItem2;
import app.cache.ImageSelectHandler;
import app.cache.IntegerObserver;
import app.cache.ListObserver;
import app.cache.OptionDialogFragment;
import app.cache.TextToolController;
import app.cache.PhotoRegion;
import app.cache.PhotoListObserver;
import app.cache.PhotoSelectView;
import app.cache.PresetTables;
import app.cache.PurchaseDialogFragment;
import app.cache.ResolutionLevel;
import app.cache.SnackbarDismissListener;
import app.cache.ToolbarResultObserver;
import app.cache.ToolbarVisibilityObserver;
import app.cache.editor.TextEditorFragment;
import app.sheet.PickerSheet;
import ui.textoptions.FontAdapter;
import ui.textoptions.FontNames;
import ui.textoptions.FontResourceIds;
import ui.textoptions.StringListAdapter;
import ui.ratio.RatioAdapter;
import ui.ratio.RatioDialogFragment;
import ui.ratio.RatioItem;
import ui.ratio.RatioPresets;
import app.picker.grid.IconIds;
import app.picker.grid.OptionsAdapter;
import app.picker.grid.ShapeGridPicker;
import app.ui.util.AppUtils;
import app.collage.share.ImageUtils;
import app.collage.share.ShareInfo;
import app.collage.grid.RecyclerConfigurer;
import app.photo.collage.editor.utils.sticker.StickerView;
import app.ui.util.overlay.TextOverlay;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

/**
 * The central editor screen where users arrange photos on a collage,
 * change shapes, layouts, ratios and backgrounds, add text, and export the result.
 *
 * <p>The UI is organized as a series of collapsible panels at the bottom
 * that slide in over the settings menu or the bottom menu.
 */
public class EditorActivity extends FlagStateActivity implements
        PickerSheet.Listener,
        ColorPickerFragment.OnColorSelectedListener,
        ActionSheet.Listener,
        OptionDialogFragment.OptionListener,
        PurchaseDialogFragment.ItemListener,
        RatioDialogFragment.RatioCallback,
        TextEditorFragment.EditorListener, ColorPickerDialogListener {

    /** Logging tag for this class. */
    public static final String TAG;

    /**
     * Slider with view id kc. The seek listener and the presets pass its progress to setGridSize,
     * so it controls state.gridSize.
     */
    public IndicatorSeekBar shadowSeekBar;
    /**
     * Slider with view id nc. Its progress goes to setSpacingPercent, which sets
     * state.spacingPercent.
     */
    public IndicatorSeekBar cornerSeekBar;
    /**
     * Slider with view id ku. Its progress goes to setMaxLevel, which sets state.maxLevel.
     */
    public IndicatorSeekBar borderSeekBar;

    /**
     * Export and purchase dialog. onCreate reuses it by tag after a recreation, and onItemSelected
     * dismisses it before acting on the chosen item.
     */
    public PurchaseDialogFragment bottomFragment;
    /**
     * Frame found at R.id.dw. Every panel swap re-anchors its bottom or top edge, text overlays
     * are added to it as children, and the menu handler walks its children to hide sticker
     * controls.
     */
    public ControlsFrameLayout stickerContainer;
    /**
     * Sticker view at R.id.dx. Its main view is cast to PhotoSelectView wherever photo selection,
     * zoom or drawing is changed.
     */
    public ImageSticker collageView;

    /** Builds and redraws the collage. */
    public CollageBuilder collageController;

    /** Manages the background and the export/share pipeline. */
    public ExportManager toolsController;

    /**
     * Index into state.photos of the photo last tapped in photo-edit mode. getCurrentPhoto, the
     * crop button and the crop result all read it, so it must stay valid until the crop result
     * arrives.
     */
    public int selectedPhotoIndex;
    /**
     * Index into the selected photo's entries list, paired with selectedPhotoIndex by
     * getCurrentLayer.
     */
    public int selectedLayerIndex;

    /** Tracks whether the photo edit panel is currently showing. */
    public boolean layerSelected;

    /** Tracks whether the layer gallery accepts input. */
    public boolean layersEnabled;

    /** The interstitial ad shown on exit or before a standard export. */
    public InterstitialAd requestAd;
    /**
     * Banner at R.id.br. onResume shows it for free users and hideBannerAd removes it for premium
     * users, and each path also re-anchors the container's top edge.
     */
    public AdView adView;

    /** Manages the purchase flow. */
    public BillingManager billingObserver;
    /**
     * View model from ViewModelProvider, bound to the layout in onCreate. Its LiveData fields are
     * observed there, and it starts purchases from onItemSelected.
     */
    public BillingViewModel editorViewModel;

    /** Handles text overlay features: font selection, colors, shadows, etc. */
    public TextEditorFragment textEditorFragment;

    /** The bottom bar that the open text editor replaced: the menu iw or the settings menu eb. */
    public int textEditorBar = R.id.iw;

    /** The photo currently waiting to be returned from the camera. */
    public Uri pendingCameraImage = null;

    /** Handles the toolbar and panel buttons. */
    public View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        // Dispatches on the clicked view's id. Each branch either opens a dialog fragment or swaps
        // a bottom panel with showPanel; ids not listed do nothing.
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.ff) {
                new ActionSheet().show(getSupportFragmentManager(), ActionSheet.TAG);
            } else if (id == R.id.b1) {
                new PickerSheet().show(getSupportFragmentManager(), StringDecoder.decode(4115177922070876738L));
            } else if (id == R.id.b6) {
                showPanel(R.id.b5, R.id.eb);
            } else if (id == R.id.fe) {
                // Photo buttons start disabled. They turn on only once photoClickListener reports
                // a tapped cell.
                setControlsAlpha(false);
                showPanel(R.id.fh, R.id.eb);
                // Let the user pick a photo on the collage to edit.
                PhotoSelectView mainView = (PhotoSelectView) collageView.getMainView();
                ArrayList<ImageItem2> photos = collageController.state.photos;
                // Zoom is turned off so that taps select cells, and the view gets drawing on, the
                // current image matrix and the live photo list before it is invalidated to show
                // the selection layer.
                mainView.setZoomable(false);
                mainView.drawEnabled = true;
                mainView.matrix = mainView.getImageMatrix();
                mainView.setVisibility(View.VISIBLE);
                mainView.photos = photos;
                mainView.invalidate();
            } else if (id == R.id.iv) {
                // Swap the settings menu for the bottom menu.
                final LinearLayout menu = (LinearLayout) findViewById(R.id.iw);
                final LinearLayout settings = (LinearLayout) findViewById(R.id.eb);
                ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.dv);
                ConstraintSet set = new ConstraintSet();
                set.clone(constraintLayout);
                // clone copies the current constraints, connect changes only the container's
                // bottom anchor, and applyTo writes them back. setConstraintSet(null) then clears
                // any set held by the layout, leaving the applied params in effect. showPanel,
                // hidePanel and showSettingsMenu repeat this pattern.
                set.connect(R.id.dw, ConstraintSet.BOTTOM,
                        R.id.iw, ConstraintSet.TOP, 0);
                set.applyTo(constraintLayout);
                constraintLayout.setConstraintSet(null);
                menu.setVisibility(View.VISIBLE);
                settings.setVisibility(View.GONE);
            } else if (id == R.id.bn) {
                // Opens the fragment that offers the background sub-panels. A choice comes back
                // through onColorSelected(int).
                new ColorPickerFragment().show(getSupportFragmentManager(), ColorPickerFragment.TAG);
            } else if (id == R.id.ix) {
                // Let the user drag and scale the whole collage.
                ImageSticker sticker = collageView;
                // Dragging and visible handles let the whole sticker be moved, and photo zoom is
                // off so gestures go to the sticker. hideMoveCollage undoes all three steps.
                sticker.setDraggable(true);
                sticker.setControlsVisibility(View.VISIBLE);
                ((PhotoSelectView) sticker.getMainView()).setZoomable(false);
                showPanel(R.id.iz, R.id.iw);
            } else if (id == R.id.bl) {
                showSettingsMenu();
            } else if (id == R.id.hw) {
                showPanel(R.id.i0, R.id.iw);
            } else if (id == R.id.b2) {
                // Each new overlay gets its own edit listener bound to it and a delete listener
                // bound to this activity.
                TextOverlay overlay = new TextOverlay(EditorActivity.this);
                overlay.setOnEditClickListener(new ApplyClickListener(EditorActivity.this, overlay));
                overlay.setOnDeleteClickListener(new HideTextClickListener(EditorActivity.this));
                // Pick the text font by the device language.
                if (!Locale.getDefault().getLanguage()
                        .equals(new Locale(StringDecoder.decode(4115180872713409090L)).getLanguage())
                        && !Locale.getDefault().getLanguage()
                        .equals(new Locale(StringDecoder.decode(4115180988677526082L)).getLanguage())
                        && !Locale.getDefault().getLanguage()
                        .equals(new Locale(StringDecoder.decode(4115180984382558786L)).getLanguage())) {
                    overlay.setFontId(R.font.a7);
                } else {
                    // Used when the default language equals any of the three decoded language
                    // codes; R.font.a7 is used for every other language.
                    overlay.setFontId(R.font.an);
                }
                // Placeholder text. showTextEditor compares against this same string and shows an
                // empty field instead of it.
                overlay.setText(getString(R.string.a7));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                // Wrap-content size with center gravity places the overlay at the middle of the
                // container, sized to its text.
                stickerContainer.addView(overlay, params);
                // Binds the text editor to this new overlay and slides in the text panel.
                showTextEditor(overlay);
            }
        }
    };

    /**
     * Called when the user drags a slider in the settings panel.
     * Updates the corresponding setting and redraws the collage.
     */
    public OnSeekChangeListener seekChangeListener = new OnSeekChangeListener() {

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        }

        // Values are applied only when the finger lifts, so dragging a slider causes one rebuild
        // rather than one per step; onSeeking and onStartTrackingTouch do nothing.
        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            int id = seekBar.getId();
            // Each slider id maps to exactly one state field. An id not matched here still
            // triggers the rebuild below.
            if (id == R.id.kc) {
                setGridSize(shadowSeekBar.getProgress());
            } else if (id == R.id.nc) {
                setSpacingPercent(cornerSeekBar.getProgress());
            } else if (id == R.id.ku) {
                setMaxLevel(borderSeekBar.getProgress());
            }
            // Redraw the collage so the user sees the change immediately.
            collageController.buildCollage();
        }

        @Override
        public void onSeeking(SeekParams seekParams) {
        }
    };

    /** Centers the collage again or resets its position, rotation and size. */
    public final View.OnClickListener collageResetListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Button da only re-centers the collage. Button li also clears rotation and returns it
            // to base size.
            if (v.getId() == R.id.da) {
                collageView.setTranslationX(0.0f);
                collageView.setTranslationY(0.0f);
            } else if (v.getId() == R.id.li) {
                collageView.setTranslationX(0.0f);
                collageView.setTranslationY(0.0f);
                collageView.setRotation(0.0f);

                ImageSticker sticker = collageView;
                // With sizingMode 0 the size is a scale factor reset to 1. Otherwise the layout
                // size is set from the stored base size, e.g. baseWidth 800 gives width round(800
                // × 1.0) = 800. The invalidate, layout request and updateControls make the new
                // size draw and move the handles with it.
                if (sticker.sizingMode == 0) {
                    sticker.setScale(1.0f);
                } else {
                    // Restore the base width and height.
                    sticker.getLayoutParams().width = Math.round(sticker.baseWidth * 1.0f);
                    sticker.getLayoutParams().height = Math.round(sticker.baseHeight * 1.0f);
                    sticker.postInvalidate();
                    sticker.requestLayout();
                    sticker.updateControls();
                }
            }
        }
    };

    /** Receives the photo and cell tapped on the collage in photo-edit mode. */
    public interface EditorPhotoListener extends PhotoSelectView.PhotoClickListener {
        /**
         * Called with the tapped photo and the region inside it that was hit.
         */
        void switchGrid(ImageItem2 photo, PhotoRegion region);

        /**
         * Called when a tap in photo-edit mode hits no photo.
         */
        void onNoPhotoTouched();
    }

    /** A tapped cell becomes the selection and wakes the photo buttons; a miss puts them to sleep. */
    public final PhotoSelectView.PhotoClickListener photoClickListener = new EditorPhotoListener() {
        @Override
        public void switchGrid(ImageItem2 photo, PhotoRegion region) {
            // The selection is stored as indices, not references, so later code re-reads the photo
            // and region through getCurrentPhoto and getCurrentLayer from the current lists.
            selectedPhotoIndex = collageController.state.photos.indexOf(photo);
            selectedLayerIndex = photo.entries.indexOf(region);
            // Enabling the buttons here is what lets rotate, crop and remove act; they stay
            // disabled until a cell is tapped.
            setControlsAlpha(true);
        }

        @Override
        public void onNoPhotoTouched() {
            setControlsAlpha(false);
        }
    };

    /** Click handler for the per-photo action buttons (rotate, crop, remove, etc.). */
    public final View.OnClickListener photoActionClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.lm) {
                // Add 90° to the current rotation, then re-render the photo.
                ImageItem2 photo = getCurrentPhoto(EditorActivity.this);
                // Each tap adds 90 with no wrap-around, so the value keeps growing, for example
                // 270 becomes 360 and not 0. rotated is set before rendering this single photo.
                photo.rotation += 90.0f;
                photo.rotated = true;
                // Only this photo is passed, so the other photos are not re-rendered.
                collageController.renderPhotos(new ImageItem2[]{photo});
            } else if (id == R.id.o6) {
                // Opens panel o7 and marks layerSelected. The row buttons are disabled while it is
                // shown.
                setEditPanelVisible(EditorActivity.this, true);
                setControlsAlpha(false);
            } else if (id == R.id.eo) {
                // The photo's Uri is sent to the crop screen. The result comes back as
                // UCrop.REQUEST_CROP and is applied to the photo at the same selectedPhotoIndex.
                Uri uriPhoto = collageController.state.photos.get(selectedPhotoIndex).a();
                app.util.AppUtils.startImageCrop(EditorActivity.this, uriPhoto);
            } else if (id == R.id.lg) {
                // Removes the selected region from its photo and rebuilds. The buttons are
                // disabled because the removed region can no longer be a target.
                getCurrentPhoto(EditorActivity.this).removeLayer(getCurrentLayer(EditorActivity.this));
                collageController.buildCollage();
                setControlsAlpha(false);
            } else if (id == R.id.de) {
                // The gallery adapter is pointed at the current photo list before gallery df is
                // shown in place of button row fg; showEditorMenu swaps them back.
                ArrayList<ImageItem2> photos = collageController.state.photos;
                ImageAdapter adapter = (ImageAdapter) ((RecyclerView) findViewById(R.id.dg)).getAdapter();
                adapter.items = photos;
                adapter.notifyDataSetChanged();
                findViewById(R.id.df).setVisibility(View.VISIBLE);
                findViewById(R.id.fg).setVisibility(View.GONE);
            }
        }
    };

    /**
     * Gives ImageAdapter a way to reach this activity from its items.
     */
    public final ImageAdapter.SelectListener layerClickListener = new ImageAdapter.SelectListener() {
        @Override
        public EditorActivity getEditor() {
            return EditorActivity.this;
        }
    };

    static {
        // The decoded value is discarded; TAG is the simple class name, "EditorActivity".
        StringDecoder.decode(4115181035922166338L);
        TAG = EditorActivity.class.getSimpleName();
    }

    /**
     * Indefinite length keeps the snackbar until its action is pressed, and ten lines lets a long
     * message show in full instead of being cut at the default line limit.
     */
    public static void showRetrySnackbar(EditorActivity activity) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                activity.getString(R.string.i3), Snackbar.LENGTH_INDEFINITE);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(10);
        snackbar.setAction(activity.getString(R.string.g3), new SnackbarDismissListener(activity, snackbar));
        snackbar.show();
    }

    /**
     * Keeps layerSelected in step with the visibility of panel o7, so code reading the flag sees
     * the panel's real state.
     */
    public static void setEditPanelVisible(EditorActivity activity, boolean visible) {
        if (visible) {
            activity.layerSelected = true;
            activity.findViewById(R.id.o7).setVisibility(View.VISIBLE);
        } else {
            activity.layerSelected = false;
            activity.findViewById(R.id.o7).setVisibility(View.GONE);
        }
    }

    /**
     * Only records the flag and dims the gallery to 70% alpha. Views stay clickable, so code that
     * must respect this reads layersEnabled.
     */
    public static void setLayerGalleryEnabled(EditorActivity activity, boolean enabled) {
        activity.layersEnabled = enabled;
        if (enabled) {
            activity.findViewById(R.id.dg).setAlpha(1.0f);
        } else {
            activity.findViewById(R.id.dg).setAlpha(0.7f);
        }
    }

    /**
     * Requires selectedPhotoIndex to be within state.photos, or ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    public static ImageItem2 getCurrentPhoto(EditorActivity activity) {
        return activity.collageController.state.photos.get(activity.selectedPhotoIndex);
    }

    /**
     * Requires both selectedPhotoIndex and selectedLayerIndex to be valid for the current lists.
     */
    public static PhotoRegion getCurrentLayer(EditorActivity activity) {
        return activity.collageController.state.photos.get(activity.selectedPhotoIndex).entries
                .get(activity.selectedLayerIndex);
    }

    /**
     * Only stores the level in maxLevel. Unlike setGridSize it does not notify the change
     * listener, and the caller rebuilds.
     */
    public void setMaxLevel(int level) {
        collageController.state.maxLevel = level;
    }

    /**
     * Only stores the value; like setMaxLevel, the caller decides when to rebuild.
     */
    public void setSpacingPercent(int level) {
        collageController.state.spacingPercent = level;
    }

    /**
     * Show the text editor panel for the given overlay.
     *
     * @param overlay the TextOverlay being edited
     */
    public final void showTextEditor(TextOverlay overlay) {
        // If the fragment does not exist yet, the fields are not synced, but the panel is still
        // shown and the last part still runs its null check.
        TextEditorFragment editor = this.textEditorFragment;
        if (editor != null) {
            editor.textOverlay = overlay;

            // Setup the correct text; the placeholder text starts empty.
            if (overlay.getText().equals(editor.getString(R.string.a7))) {
                editor.syncText = false;
                editor.editText.setText("");
                editor.syncText = true;
            } else {
                editor.editText.setText(editor.textOverlay.getText());
            }

            // Shadow
            editor.shadowAlphaSeekBar.setProgress(editor.textOverlay.getShadowAlpha() / 255.0f * 100.0f);
            editor.updateShadowControls(editor.textOverlay.shadowVisible);

            // Text background
            editor.backgroundAlphaSeekBar.setProgress(editor.textOverlay.getBackgroundAlpha() / 255.0f * 100.0f);
            editor.updateBackgroundControls(editor.textOverlay.backgroundVisible);

            // Line spacing
            TextOverlay textOverlay = editor.textOverlay;
            // When line spacing is off, the seek bar keeps whatever value it showed before.
            if (textOverlay.lineSpacingEnabled) {
                editor.lineSpacingSeekBar.setProgress(textOverlay.getLineSpacing());
            }

            this.textEditorFragment.setEditMode(false);
        }

        // The bar to return to is recorded only when the text panel is not already open, so
        // reopening from an open editor keeps the first value. Example: opening from the settings
        // menu while iw is gone stores eb, and hideAddText later restores eb.
        if (findViewById(R.id.b4).getVisibility() != View.VISIBLE) {
            textEditorBar = findViewById(R.id.iw).getVisibility() == View.VISIBLE ? R.id.iw : R.id.eb;
        }
        // The text panel replaces whichever of the two bottom bars is visible.
        if (findViewById(R.id.iw).getVisibility() == View.VISIBLE) {
            showPanel(R.id.b4, R.id.iw);
        } else {
            showPanel(R.id.b4, R.id.eb);
        }

        // Focus the text editor and open the keyboard.
        TextEditorFragment fragment = this.textEditorFragment;
        if (fragment != null) {
            fragment.editText.requestFocus();
            final EditText editText = fragment.editText;
            // Places the cursor after the last character before asking for the soft keyboard.
            editText.setSelection(editText.getText().length());
            ((InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(fragment.editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Slides in the target panel and hides the old one. */
    public final void showPanel(int targetPanelId, int oldPanel) {
        // Does nothing if the target is already visible, so a repeated tap neither replays the
        // animation nor hides the old panel again.
        View targetPanel = findViewById(targetPanelId);
        View oldPanelView = findViewById(oldPanel);
        if (targetPanel.getVisibility() != View.VISIBLE) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.dv);
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            // Anchoring the container's bottom to the target's top keeps the collage area above
            // the panel that slides in.
            set.connect(R.id.dw, ConstraintSet.BOTTOM,
                    targetPanelId, ConstraintSet.TOP, 0);
            set.applyTo(constraintLayout);
            constraintLayout.setConstraintSet(null);

            // Play a slide-up animation and swap visibility.
            targetPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.aq));
            targetPanel.setVisibility(View.VISIBLE);
            oldPanelView.setVisibility(View.GONE);
        }
    }

    /** Opens the image picker with the current collage photos preselected. */
    public final void openPhotoPicker() {
        // Each current photo is copied into a preselection entry from three of its fields. The
        // picker can then show them as chosen, and the result merge matches them back by field d.
        ArrayList<ImageItem2> photos = collageController.state.photos;
        e.g.a.g.b.e_2 builder = app.util.AppUtils.createImagePickerBuilder(this, 1);
        ArrayList<e.g.a.f.c_2> selectedImages = new ArrayList<>();
        for (ImageItem2 image : photos) {
            selectedImages.add(new e.g.a.f.c_2(image.b, image.c, image.d));
        }
        // The preselection list is assigned before the final builder call that starts the picker.
        builder.a.s = selectedImages;
        builder.a();
    }

    /** Open the camera to take a new photo, then pass it to the filter activity. */
    public final void takePhotoFromCamera() {
        // The intent action comes from a decoded string. If no activity resolves it, the method
        // returns without any message.
        Intent intent = new Intent(StringDecoder.decode(4115180773929161282L));
        // Check that the device has a camera app before launching it.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // File.createTempFile inserts random characters between this prefix and the decoded
            // suffix, so repeated captures get distinct names.
            String photoName = StringDecoder.decode(4115189338093949506L)
                    + AppUtils.getCurrentDateString()
                    + StringDecoder.decode(4115189312324145730L);
            // If external storage is unavailable this can be null, and createTempFile then uses
            // the system temp directory.
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File photoFile;
            try {
                photoFile = File.createTempFile(photoName,
                        StringDecoder.decode(4115189441173164610L),
                        storageDir);
            } catch (IOException ex) {
                ex.printStackTrace();
                // A failed file creation leaves photoFile null, and the camera is not launched.
                photoFile = null;
            }

            if (photoFile != null) {
                // Uses the FileProvider authority from R.string.at, the same authority the share
                // action uses.
                Uri photoURI = FileProvider.getUriForFile(this, getResources().getString(R.string.at), photoFile);

                // On API 21 and lower the Uri is also put in ClipData with read and write grants,
                // so the camera app gets access to the file.
                if (Build.VERSION.SDK_INT <= 21) {
                    intent.setClipData(ClipData.newRawUri(StringDecoder.decode(4115180868418441794L), photoURI));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                // Stored before launch because the camera branch in onActivityResult reads this
                // field and ignores the returned intent's data.
                this.pendingCameraImage = photoURI;
                intent.putExtra(StringDecoder.decode(4115180907073147458L), photoURI);
                // Request code 3 is handled after the data-dependent branches in onActivityResult.
                startActivityForResult(intent, 3);
            }
        }
    }

    @Override
    public void onItemSelected2(int itemResId) {
        // The premium flag is read once and reused by the picker and camera branches.
        boolean flagValue = BillingFlags.premiumActive;
        if (itemResId == R.id.ms) {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode(4115174400197694018L), StringDecoder.decode(4115174494686974530L));
            CollageApp.analytics.a(StringDecoder.decode(4115174666485666370L), params);

            // Leave the preset values of the other panels before showing the shapes panel.
            boolean shouldResetSettings = (cornerSeekBar.getProgress() == 13
                    && borderSeekBar.getProgress() == 3
                    && shadowSeekBar.getProgress() == 42)
                    || (cornerSeekBar.getProgress() == 16
                    && borderSeekBar.getProgress() == 2
                    && shadowSeekBar.getProgress() == 80);
            if (shouldResetSettings) {
                applyDefaultSettings();
            }

            showPanel(R.id.mu, R.id.eb);
        } else if (itemResId == R.id.oq) {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode(4115174318593315394L),
                    StringDecoder.decode(4115174275643642434L));
            CollageApp.analytics.a(StringDecoder.decode(4115174335773184578L), params);
            // The values are read back from the bars, so state holds the slider's integer
            // progress.
            cornerSeekBar.setProgress(13.0f);
            borderSeekBar.setProgress(3.0f);
            shadowSeekBar.setProgress(42.0f);
            setGridSize(shadowSeekBar.getProgress());
            setSpacingPercent(cornerSeekBar.getProgress());
            setMaxLevel(borderSeekBar.getProgress());
            showPanel(R.id.or, R.id.eb);
        } else if (itemResId == R.id.lc) {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode(4115174121024819778L),
                    StringDecoder.decode(4115174078075146818L));
            CollageApp.analytics.a(StringDecoder.decode(4115174236988936770L), params);
            // Second preset: 16/2/80, set the same way as the one above.
            cornerSeekBar.setProgress(16.0f);
            borderSeekBar.setProgress(2.0f);
            shadowSeekBar.setProgress(80.0f);
            setGridSize(shadowSeekBar.getProgress());
            setSpacingPercent(cornerSeekBar.getProgress());
            setMaxLevel(borderSeekBar.getProgress());
            showPanel(R.id.l_, R.id.eb);
        } else if (itemResId == R.id.ga) {
            if (flagValue) {
                // Several fields (h, i, l, m, n, q) are assigned twice; the later assignment is
                // the value carried in the intent.
                e.g.a.f.a_2 config = new e.g.a.f.a_2();
                Resources res = getResources();
                config.h = true;
                config.i = true;
                config.j = false;
                config.k = Integer.MAX_VALUE;
                config.l = res.getString(R.string.dr);
                config.m = res.getString(R.string.e6);
                config.n = res.getString(R.string.e7);
                config.o = res.getString(R.string.dy);
                PackageManager packageManager = getPackageManager();
                ApplicationInfo info = null;
                try {
                    // A NameNotFoundException leaves info null, and the picker title falls back to
                    // "Camera".
                    info = packageManager.getApplicationInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                }
                config.p = (String) (info != null ? packageManager.getApplicationLabel(info) : "Camera");
                config.q = false;
                config.s = new ArrayList<>();
                config.b = StringDecoder.decode(4115188590769640002L);
                config.c = StringDecoder.decode(4115188556409901634L);
                config.d = StringDecoder.decode(4115188659489116738L);
                config.e_3 = StringDecoder.decode(4115188625129378370L);
                config.f = StringDecoder.decode(4115188728208593474L);
                config.g = StringDecoder.decode(4115188693848855106L);
                config.h = false;
                config.i = true;
                config.m = getResources().getString(R.string.i_);
                config.n = StringDecoder.decode(4115188796928070210L);
                config.l = getResources().getString(R.string.fx);
                config.q = true;
                config.r = 2;

                Intent intent = new Intent(this, ImagePickerActivity.class);
                intent.putExtra("ImagePickerConfig", config);
                // config.r is 2 here, so the picker starts with request code 2; the fallback to
                // 100 applies only when r is 0. Code 2 is the branch of onActivityResult that
                // opens FilterActivity.
                int requestCode = config.r;
                startActivityForResult(intent, requestCode == 0 ? 100 : requestCode);
            } else {
                startActivity(new Intent(this, PremiumActivity.class));
            }
        } else if (itemResId == R.id.d1) {
            if (flagValue) {
                // Checks a decoded system feature name first, so devices without it get a toast
                // and no permission prompt.
                if (!getPackageManager().hasSystemFeature(StringDecoder.decode(4115178231308522050L))) {
                    Toast.makeText(this, R.string.fz, Toast.LENGTH_SHORT).show();
                } else {
                    if (ContextCompat.checkSelfPermission(this, StringDecoder.decode(4115178411697148482L))
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 6 is matched in onRequestPermissionsResult, which calls
                        // takePhotoFromCamera on a grant.
                        ActivityCompat.requestPermissions(this,
                                new String[]{StringDecoder.decode(4115178411697148482L)}, 6);
                    } else {
                        takePhotoFromCamera();
                    }
                }
            } else {
                startActivity(new Intent(this, PremiumActivity.class));
            }
        }
    }

    /**
     * Button: Leave the photo editing menu and go back to the photo grid.
     *
     * @param view The clicked View
     */
    public void changePhotosBackClick(View view) {
        // Returns to the button row, disables it until a new cell is tapped, and invalidates the
        // collage's children to redraw them.
        showEditorMenu();
        setControlsAlpha(false);
        AppUtils.invalidateChildren(collageView);
    }

    @Override
    public void onColorSelected(int colorResId) {
        // Read once; only the px branch needs it.
        boolean flagValue = BillingFlags.premiumActive;

        // Show the corresponding editing sub-panel.
        if (colorResId == R.id.e2) {
            showPanel(R.id.e3, R.id.iw);
        } else if (colorResId == R.id.gg) {
            showPanel(R.id.gh, R.id.iw);
        } else if (colorResId == R.id.px) {
            if (flagValue) {
                // Premium users get the background controller's apply(1); free users are sent to
                // PremiumActivity.
                toolsController.controller.apply(1);
            } else {
                startActivity(new Intent(this, PremiumActivity.class));
            }
        }
    }

    @Override
    public void onOptionSelected(int optionId) {
        // di opens the picker with the current photos preselected. bm leaves the editor.
        if (optionId == R.id.di) {
            openPhotoPicker();
        } else if (optionId == R.id.bm) {
            // Show the interstitial ad to free users before leaving the editor.
            if (!BillingFlags.premiumActive && requestAd.a()) {
                requestAd.e();
            }
            // The activity finishes whether or not the ad was shown.
            finish();
        }
    }

    /** Apply the chosen ratio as the collage shape (triggered from the ratio dialog). */
    @Override
    public void onRatioConfirmed(float ratio) {
        // The chosen ratio becomes a thumbnail item, replaces the collage source, and the collage
        // is rebuilt.
        ImageItem item = app.util.AppUtils.createRatioThumbnail(ratio);
        collageController.state.setSource(item);
        collageController.buildCollage();
    }

    @Override
    public void onItemSelected(int itemId) {
        // The dialog is dismissed before any branch, including ids not listed.
        bottomFragment.dismiss();
        if (itemId == R.id.ns) {
            // The interstitial is passed along so the standard export can use it.
            toolsController.export(ResolutionLevel.STANDARD_RESOLUTION, requestAd);
        } else if (itemId == R.id.go) {
            // High resolution needs both premiumActive and adsEnabled. Any other case starts a
            // purchase, and the analytics event is sent first only when premium is active and
            // pendingPremium is set.
            if (BillingFlags.premiumActive && BillingFlags.adsEnabled) {
                toolsController.export(ResolutionLevel.HIGH_RESOLUTION, null);
            } else {
                if (BillingFlags.premiumActive && BillingFlags.pendingPremium) {
                    Bundle params = new Bundle();
                    params.putString(StringDecoder.decode(4115174821104489026L), StringDecoder.decode(4115174915593769538L));
                    params.putBoolean(StringDecoder.decode(4115174958543442498L), BillingFlags.pendingPremium);
                    params.putBoolean(StringDecoder.decode(4115175027262919234L), BillingFlags.adsEnabled);
                    CollageApp.analytics.a(StringDecoder.decode(4115173021513192002L), params);
                }
                editorViewModel.startPurchase(StringDecoder.decode(4115180962907722306L));
            }
        } else if (itemId == R.id.q9) {
            editorViewModel.startPurchase(StringDecoder.decode(4115180928547983938L));
        }
    }

    /**
     * Button: Close the text editor panel.
     *
     * @param v The clicked View
     */
    public void hideAddText(View v) {
        // Restores the bar recorded in textEditorBar when the editor opened.
        hidePanel(R.id.b4, textEditorBar);
    }

    /** Button: Hide the background color panel. */
    public void hideColors(View v) {
        hidePanel(R.id.e3, R.id.iw);
    }

    /** Button: Hide the photo editing panel. */
    public void hideEditPhotos(View v) {
        showEditorMenu();
        // Hide the selection border before going back to the settings menu.
        ((PhotoSelectView) ((ImageSticker) findViewById(R.id.dx)).getMainView()).setShouldDraw(false);
        // Restores the settings menu eb after the selection border has been turned off.
        hidePanel(R.id.fh, R.id.eb);
    }

    /** Button: Hide the gradient panel. */
    public void hideGradients(View v) {
        hidePanel(R.id.gh, R.id.iw);
    }

    /** Button: Hide the layouts panel. */
    public void hideLayouts(View view) {
        hidePanel(R.id.i0, R.id.iw);
    }

    /** Button: Hide the move collage panel and stop dragging the collage. */
    public void hideMoveCollage(View v) {
        // Undoes each setting made by the ix button: dragging off, handles hidden and photo zoom
        // back on.
        ImageSticker sticker = collageView;
        sticker.setDraggable(false);
        sticker.setControlsVisibility(View.GONE);
        ((PhotoSelectView) sticker.getMainView()).setZoomable(true);
        hidePanel(R.id.iz, R.id.iw);
    }

    /** Button: Hide the ratios panel. */
    public void hideRatios(View view) {
        hidePanel(R.id.l_, R.id.eb);
    }

    /** Button: Hide the settings panel. */
    public void hideSettings(View v) {
        hidePanel(R.id.b5, R.id.eb);
    }

    /** Button: Hide the shapes panel. */
    public void hideShapes(View v) {
        hidePanel(R.id.mu, R.id.eb);
    }

    /** Button: Hide the text shape panel. */
    public void hideTextShape(View view) {
        hidePanel(R.id.or, R.id.eb);
    }

    /** Dismiss the text editor panel (triggered from the text editor's Done button). */
    @Override
    public void onDone() {
        // Passes null as the view; hideAddText does not read it.
        hideAddText(null);
    }

    @Override
    public void onActionSelected(int optionId) {
        // dh opens the picker like di does. ep sends the photo list to SelectedPhotosActivity,
        // whose result comes back under request code 7.
        if (optionId == R.id.dh) {
            openPhotoPicker();
        } else if (optionId == R.id.ep) {
            Intent intent = new Intent(this, SelectedPhotosActivity.class);
            intent.putParcelableArrayListExtra(StringDecoder.decode(4115177690142642754L),
                    collageController.state.photos);
            startActivityForResult(intent, 7);
        }
    }

    /**
     * Receive the result of each external activity: photo picker, photo arranging,
     * shapes, filter, camera and crop.
     *
     * @param requestCode The request code used to launch the Activity
     * @param resultCode  The result code from the Activity
     * @param data        The Intent with the result data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch inside needs the returned intent; the camera result is handled separately
        // below because it may come back without one.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) {
                // Photo picker result — keep the photos already on the collage, add the new ones.
                ArrayList<e.g.a.f.c_2> changePhotos = data.getParcelableArrayListExtra(
                        StringDecoder.decode(4115177823286628930L));
                // An empty or missing list leaves the collage as it is. Otherwise the new list
                // follows the picker's order and reuses an existing photo object when field d
                // matches, so its edits carry over. Example: the collage has A and B and the
                // picker returns B and C, giving B (the same object) then a new C; A is dropped.
                if (changePhotos != null && changePhotos.size() != 0) {
                    ArrayList<ImageItem2> newList = new ArrayList<>();
                    for (e.g.a.f.c_2 imageSource : changePhotos) {
                        boolean notAddItem = false;
                        for (ImageItem2 notChangeItem : collageController.state.photos) {
                            if (imageSource.d.equals(notChangeItem.d)) {
                                newList.add(notChangeItem);
                                notAddItem = true;
                                break;
                            }
                        }
                        if (!notAddItem) {
                            newList.add(new ImageItem2(this, imageSource));
                        }
                    }

                    collageController.state.setPhotos(newList);
                    collageController.buildCollage();
                }
            } else if (requestCode == 7) {
                // Arranged photos result — replace the photo list.
                ArrayList<ImageItem2> changePhotos = data.getParcelableArrayListExtra(
                        StringDecoder.decode(4115176113889645122L));
                // Replaces the whole photo list with the arranged one and rebuilds.
                collageController.state.setPhotos(changePhotos);
                collageController.buildCollage();
            } else if (requestCode == 4) {
                // Shapes result — set the selected shape as the collage source.
                ImageItem item = app.util.AppUtils.createCollectionThumbnail(
                        this, data.getExtras().getInt(StringDecoder.decode(4115187701711409730L)));
                collageController.state.setSource(item);
                collageController.buildCollage();
            } else if (requestCode == 2) {
                // Single photo selection result — open the filter activity.
                final Uri imageUri = ((e.g.a.f.c_2) data.getParcelableArrayListExtra(
                        StringDecoder.decode(4115177823286628930L)).get(0)).a();

                Intent editIntent = new Intent(this, FilterActivity.class);
                editIntent.setData(imageUri);
                startActivityForResult(editIntent, 5);
            } else if (requestCode == 5) {
                // Result from the filter activity — use the picture as a custom collage source.
                String source = data.getStringExtra(StringDecoder.decode(4115187950819512898L));

                Bitmap bitmap = null;
                try {
                    // The extra names a file in the app's private files directory; on any failure
                    // the stack trace is printed and bitmap stays null.
                    FileInputStream imageFile = openFileInput(source);
                    bitmap = BitmapFactory.decodeStream(imageFile);
                    imageFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The image is cropped to its content with parameter 200, given a 3-unit white
                // border, and scaled to width 400 before becoming the source.
                Bitmap customBitmap = ImageUtils.scaleToWidth(
                        ImageUtils.addBorder(ImageUtils.cropToContent(bitmap, 200), 3, Color.WHITE), 400);
                // The CUSTOM item carries a mirror-symmetry flag computed from the final bitmap.
                ImageItem imageItem = new ImageItem(customBitmap, ImageItem.ItemType.CUSTOM,
                        app.util.AppUtils.isMirrorSymmetric(customBitmap));

                collageController.state.setSource(imageItem);
                collageController.buildCollage();
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // Crop result — apply it to the photo that was cropped.
                ImageItem2 item = collageController.state.photos.get(selectedPhotoIndex);
                app.util.AppUtils.applyCropExtras(item, data);
                CollageBuilder builder = collageController;
                ImageItem2[] photos = {item};
                // Only this one photo goes to the builder's PhotoRefreshTask; the buttons are then
                // disabled until a new tap.
                builder.new PhotoRefreshTask(photos).execute();
                setControlsAlpha(false);
            }
        }
        // Camera result — open the filter activity with the captured photo, whether or not the
        // camera app returned an Intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            // Uses the Uri saved by takePhotoFromCamera. A null value, when no capture was started
            // here, skips the filter screen.
            Uri cameraImage = pendingCameraImage;
            if (cameraImage != null) {
                Intent intent = new Intent(this, FilterActivity.class);
                intent.setData(cameraImage);
                startActivityForResult(intent, 5);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Determine which panel is currently visible and walk it back one step.
        final LinearLayout settingsPanel = (LinearLayout) findViewById(R.id.b5);
        final LinearLayout shapeSettings = (LinearLayout) findViewById(R.id.mu);
        final LinearLayout ratiosPanel = (LinearLayout) findViewById(R.id.l_);
        final LinearLayout layoutSelector = (LinearLayout) findViewById(R.id.i0);
        final LinearLayout textShapeControls = (LinearLayout) findViewById(R.id.or);
        final LinearLayout gradientOptions = (LinearLayout) findViewById(R.id.gh);
        final LinearLayout backgroundColors = (LinearLayout) findViewById(R.id.e3);
        final LinearLayout bottomMenu = (LinearLayout) findViewById(R.id.iw);
        final LinearLayout moveLayout = (LinearLayout) findViewById(R.id.iz);
        final LinearLayout photosGrid = (LinearLayout) findViewById(R.id.fh);
        final View addText = findViewById(R.id.b4);
        // Checks run in this order, so only the first visible panel is closed per press. The
        // bottom menu goes back to the settings menu, and when nothing is open the exit dialog is
        // shown.
        if (settingsPanel.getVisibility() == View.VISIBLE) {
            hideSettings(null);
        } else if (shapeSettings.getVisibility() == View.VISIBLE) {
            hideShapes(null);
        } else if (layoutSelector.getVisibility() == View.VISIBLE) {
            hideLayouts(null);
        } else if (ratiosPanel.getVisibility() == View.VISIBLE) {
            hideRatios(null);
        } else if (textShapeControls.getVisibility() == View.VISIBLE) {
            hideTextShape(null);
        } else if (gradientOptions.getVisibility() == View.VISIBLE) {
            hideGradients(null);
        } else if (backgroundColors.getVisibility() == View.VISIBLE) {
            hideColors(null);
        } else if (moveLayout.getVisibility() == View.VISIBLE) {
            hideMoveCollage(null);
        } else if (photosGrid.getVisibility() == View.VISIBLE) {
            hideEditPhotos(null);
        } else if (bottomMenu.getVisibility() == View.VISIBLE) {
            showSettingsMenu();
        } else if (addText.getVisibility() == View.VISIBLE) {
            hideAddText(null);
        } else {
            new OptionDialogFragment().show(getSupportFragmentManager(), OptionDialogFragment.TAG);
        }
    }

    /**
     * Initialize all controllers, set up UI event listeners, and load the ads.
     *
     * @param savedInstanceState The saved state, passed to the superclass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding sets the content view, and the lifecycle owner lets bound LiveData update
        // the layout.
        AdBannerBinding binding = (AdBannerBinding) DataBindingUtil.setContentView(this, R.layout.a2);
        binding.setLifecycleOwner(this);
        setSupportActionBar((Toolbar) findViewById(R.id.pj));

        getSupportActionBar().setTitle(R.string.br);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.stickerContainer = (ControlsFrameLayout) findViewById(R.id.dw);
        collageView = (ImageSticker) findViewById(R.id.dx);

        // The builder is created before the ExportManager, which needs it, and before any state is
        // set.
        collageController = new CollageBuilder(this, collageView);
        toolsController = new ExportManager(this, stickerContainer, collageController);

        // The drawable ng is the starting source until the user picks another shape, ratio or
        // custom image.
        ImageItem initial = app.util.AppUtils.createCollectionThumbnail(this, R.drawable.ng);
        collageController.state.setSource(initial);

        // Load photos from the intent extra.
        ArrayList<ImageItem2> photos = getIntent()
                .getParcelableArrayListExtra(StringDecoder.decode(4115179390949691970L));
        // Without the extra, the state keeps its own photo list.
        if (photos != null) {
            collageController.state.setPhotos(photos);
        }

        // Fill the panel lists: background colors, gradients, layouts, ratios, shapes and fonts.
        TextToolController panels = new TextToolController(this, collageController, toolsController);

        RecyclerView backgroundColorsView = (RecyclerView) findViewById(R.id.e4);
        ColorAdapter backgroundColorAdapter = new ColorAdapter(panels.activity, 1, ColorPalette.COLORS,
                panels.colorListener);
        RecyclerConfigurer.Builder backgroundColorsConfig = new RecyclerConfigurer.Builder(backgroundColorsView,
                backgroundColorAdapter);
        backgroundColorsConfig.hasSpacing = true;
        // With 2 spans the colors scroll sideways in two rows.
        backgroundColorsConfig.spanCount = 2;
        backgroundColorsConfig.spacingDp = 3.0f;
        backgroundColorsConfig.orientation = RecyclerView.HORIZONTAL;
        backgroundColorsConfig.build().apply();

        RecyclerView gradientsView = (RecyclerView) panels.activity.findViewById(R.id.gi);
        ColorAdapter gradientAdapter = new ColorAdapter(panels.activity, 2, DrawableIds.IDS,
                panels.patternListener);
        RecyclerConfigurer.Builder gradientsConfig = new RecyclerConfigurer.Builder(gradientsView, gradientAdapter);
        gradientsConfig.hasSpacing = true;
        gradientsConfig.spanCount = 2;
        gradientsConfig.spacingDp = 3.0f;
        gradientsConfig.orientation = RecyclerView.HORIZONTAL;
        gradientsConfig.build().apply();

        RecyclerView layoutsView = (RecyclerView) panels.activity.findViewById(R.id.i1);
        Context layoutsContext = panels.activity;
        ArrayList<RatioItem> layoutItems = new ArrayList<>();
        // PresetTables.labelIds, ratios and labels are read at the same index as drawableIds, so
        // each must be at least as long as drawableIds.
        for (int index = 0; index < PresetTables.drawableIds.length; index++) {
            RatioItem item = new RatioItem(PresetTables.drawableIds[index],
                    layoutsContext.getString(PresetTables.labelIds[index]), PresetTables.ratios[index]);
            item.label = PresetTables.labels[index];
            layoutItems.add(item);
        }
        RatioAdapter layoutAdapter = new RatioAdapter(layoutItems, panels.ratioLabelListener);
        RecyclerConfigurer.Builder layoutsConfig = new RecyclerConfigurer.Builder(layoutsView, layoutAdapter);
        layoutsConfig.hasSpacing = true;
        layoutsConfig.spanCount = 1;
        layoutsConfig.spacingDp = 10.0f;
        layoutsConfig.orientation = RecyclerView.HORIZONTAL;
        layoutsConfig.build().apply();

        RecyclerView ratiosView = (RecyclerView) panels.activity.findViewById(R.id.la);
        Context ratiosContext = panels.activity;
        ArrayList<RatioItem> ratioItems = new ArrayList<>();
        // RatioPresets.LABEL_IDS and RATIOS must be at least as long as ICON_IDS.
        for (int index = 0; index < RatioPresets.ICON_IDS.length; index++) {
            ratioItems.add(new RatioItem(RatioPresets.ICON_IDS[index],
                    ratiosContext.getString(RatioPresets.LABEL_IDS[index]), RatioPresets.RATIOS[index]));
        }
        RatioAdapter ratioAdapter = new RatioAdapter(ratioItems, panels.ratioChoiceListener);
        RecyclerConfigurer.Builder ratiosConfig = new RecyclerConfigurer.Builder(ratiosView, ratioAdapter);
        ratiosConfig.hasSpacing = true;
        ratiosConfig.spanCount = 1;
        ratiosConfig.spacingDp = 10.0f;
        ratiosConfig.orientation = RecyclerView.HORIZONTAL;
        ratiosConfig.build().apply();

        RecyclerView shapesView = (RecyclerView) panels.activity.findViewById(R.id.mw);
        int[] shapeIcons = IconIds.shapeIcons;
        // The shape picker passes selections through an ImageSelectHandler bound to the same
        // panels controller.
        ShapeGridPicker shapePicker = new ShapeGridPicker(panels.activity, new ImageSelectHandler(panels));
        OptionsAdapter shapesAdapter = new OptionsAdapter(shapeIcons, shapePicker, 2);
        RecyclerConfigurer.Builder shapesConfig = new RecyclerConfigurer.Builder(shapesView, shapesAdapter);
        shapesConfig.hasSpacing = false;
        shapesConfig.spanCount = 1;
        shapesConfig.orientation = RecyclerView.HORIZONTAL;
        shapesConfig.build().apply();

        RecyclerView fontsView = (RecyclerView) panels.activity.findViewById(R.id.g8);
        int[] previewIds = FontResourceIds.secondaryIds;
        String[] fontLabels = new String[previewIds.length];
        // One label per preview id, all set to the same decoded string.
        Arrays.fill(fontLabels, StringDecoder.decode(4115186597904814658L));
        FontAdapter fontAdapter = new FontAdapter(previewIds, fontLabels, FontResourceIds.primaryIds,
                panels.fontListener);
        RecyclerConfigurer.Builder fontsConfig = new RecyclerConfigurer.Builder(fontsView, fontAdapter);
        fontsConfig.spanCount = 1;
        fontsConfig.orientation = RecyclerView.HORIZONTAL;
        fontsConfig.hasSpacing = false;
        fontsConfig.build().apply();

        RecyclerView textOptionsView = (RecyclerView) panels.activity.findViewById(R.id.fo);
        StringListAdapter textOptionsAdapter = new StringListAdapter(FontNames.NAMES, panels.stringListListener);
        RecyclerConfigurer.Builder textOptionsConfig = new RecyclerConfigurer.Builder(textOptionsView,
                textOptionsAdapter);
        textOptionsConfig.spanCount = 1;
        textOptionsConfig.orientation = RecyclerView.HORIZONTAL;
        textOptionsConfig.hasSpacing = false;
        textOptionsConfig.build().apply();

        RecyclerView layerGallery = (RecyclerView) findViewById(R.id.dg);
        // The gallery starts bound to state.photos; the de button points it at the current list
        // again before showing it.
        ImageAdapter layerAdapter = new ImageAdapter(this, collageController.state.photos, layerClickListener);
        RecyclerConfigurer.Builder layerConfig = new RecyclerConfigurer.Builder(layerGallery, layerAdapter);
        layerConfig.spanCount = 1;
        layerConfig.orientation = RecyclerView.HORIZONTAL;
        layerConfig.hasSpacing = true;
        layerConfig.build().apply();

        // The three bars must be found before applyDefaultSettings below, which reads and writes
        // them.
        shadowSeekBar = (IndicatorSeekBar) findViewById(R.id.kc);
        shadowSeekBar.setOnSeekChangeListener(seekChangeListener);

        cornerSeekBar = (IndicatorSeekBar) findViewById(R.id.nc);
        cornerSeekBar.setOnSeekChangeListener(seekChangeListener);

        borderSeekBar = (IndicatorSeekBar) findViewById(R.id.ku);
        borderSeekBar.setOnSeekChangeListener(seekChangeListener);

        // --- Toolbar and panel buttons ---
        findViewById(R.id.ff).setOnClickListener(toolbarClickListener);
        findViewById(R.id.b1).setOnClickListener(toolbarClickListener);
        findViewById(R.id.b6).setOnClickListener(toolbarClickListener);
        findViewById(R.id.fe).setOnClickListener(toolbarClickListener);
        findViewById(R.id.iv).setOnClickListener(toolbarClickListener);
        findViewById(R.id.bn).setOnClickListener(toolbarClickListener);
        findViewById(R.id.ix).setOnClickListener(toolbarClickListener);
        findViewById(R.id.bl).setOnClickListener(toolbarClickListener);
        findViewById(R.id.hw).setOnClickListener(toolbarClickListener);
        findViewById(R.id.b2).setOnClickListener(toolbarClickListener);

        // Transform controls (move/reset) and photo click handling.
        findViewById(R.id.da).setOnClickListener(collageResetListener);
        findViewById(R.id.li).setOnClickListener(collageResetListener);
        ((PhotoSelectView) collageView.getMainView()).setOnPhotoClickListener(photoClickListener);

        // Per-photo action buttons (rotate, crop, remove, etc.).
        findViewById(R.id.lm).setOnClickListener(photoActionClickListener);
        findViewById(R.id.o6).setOnClickListener(photoActionClickListener);
        findViewById(R.id.eo).setOnClickListener(photoActionClickListener);
        findViewById(R.id.lg).setOnClickListener(photoActionClickListener);
        findViewById(R.id.de).setOnClickListener(photoActionClickListener);

        // Sets the sliders and state to 17/3/45 without rebuilding; the rebuild at the end of
        // onCreate draws them.
        applyDefaultSettings();

        // Show the tooltip on the first launch, then never again.
        if (getSharedPreferences(StringDecoder.decode(4115177471099310658L), MODE_PRIVATE)
                .getBoolean(StringDecoder.decode(4115177445329506882L), true)) {
            final LinearLayout anchor = (LinearLayout) findViewById(R.id.b1);
            anchor.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.an));

            ViewTooltip tooltip = ViewTooltip.on(this, anchor);
            tooltip.b.setAutoHide(true);
            tooltip.b.setDuration(3000L);
            tooltip.b.setClickToHide(true);
            tooltip.b.setAlign(ViewTooltip.ALIGN.CENTER);
            tooltip.b.setPosition(ViewTooltip.Position.TOP);
            String hint = getResources().getString(R.string.k2);
            tooltip.b.setText(hint);
            tooltip.b.setTextColor(Color.WHITE);
            tooltip.b.setColor(getResources().getColor(R.color.hd));
            tooltip.b.setCorner(12);
            tooltip.b.setArrowWidth(15);
            tooltip.b.setArrowHeight(15);
            tooltip.b.setDistanceWithView(0);
            tooltip.c();

            // Don't show the tooltip anymore.
            SharedPreferences.Editor prefsEditor = getSharedPreferences(
                    StringDecoder.decode(4115177471099310658L), MODE_PRIVATE).edit();
            prefsEditor.putBoolean(StringDecoder.decode(4115177445329506882L), false);
            prefsEditor.apply();
        }

        // Create the interstitial ad.
        requestAd = new InterstitialAd(this);
        requestAd.setAdUnitId(getResources().getString(R.string.e_));

        // Initialize and request the banner ad.
        this.adView = (AdView) findViewById(R.id.br);
        AppUtils.applyRequestConfiguration();
        AdRequest adRequest = new AdRequest.Builder().a();
        this.adView.loadAd(adRequest);

        binding.setViewModel(editorViewModel = new ViewModelProvider(this).get(BillingViewModel.class));
        CollageApp application = (CollageApp) getApplication();
        // The billing manager is a shared instance registered as a lifecycle observer here and
        // removed in onStop.
        billingObserver = BillingManager.getInstance(Objects.requireNonNull(application));
        getLifecycle().addObserver(billingObserver);

        // Each observer is bound to this activity and receives updates only while the activity is
        // started.
        billingObserver.purchaseEvents.observe(this, new ListObserver(this));
        editorViewModel.message.observe(this, new CommandObserver(this));
        editorViewModel.connected.observe(this, new ToolbarVisibilityObserver(this));
        editorViewModel.purchaseUpdates.observe(this, new ToolbarResultObserver(this));
        editorViewModel.purchaseInfo.observe(this, new PhotoListObserver(this));
        editorViewModel.purchaseDetails.observe(this, new PhotoListObserver(this));
        editorViewModel.purchasing.observe(this, new BooleanObserver(this));
        editorViewModel.errorCode.observe(this, new IntegerObserver(this));

        // After a recreation the fragment manager still holds the old dialog, so it is reused
        // instead of creating a duplicate; billingModel is set in both cases.
        Fragment frag = getSupportFragmentManager().findFragmentByTag(PurchaseDialogFragment.TAG);
        if (frag == null) {
            this.bottomFragment = new PurchaseDialogFragment();
        } else {
            this.bottomFragment = (PurchaseDialogFragment) frag;
        }
        this.bottomFragment.billingModel = billingObserver;

        if (this.textEditorFragment == null) {
            String nameS = StringDecoder.decode(4115179528388645442L);
            // The text editor is looked up by its decoded tag, and only a new one is added into
            // container b4.
            TextEditorFragment fragment = (TextEditorFragment) getSupportFragmentManager().findFragmentByTag(nameS);
            if (fragment == null) {
                this.textEditorFragment = new TextEditorFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.beginTransaction().add(R.id.b4, this.textEditorFragment, nameS).commit();
            } else {
                this.textEditorFragment = fragment;
            }
        }

        // First build, after the source, photos and slider values are all set.
        collageController.buildCollage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.a, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Hide the controls on every sticker.
        final FrameLayout backdrop = stickerContainer;
        // Every sticker's handles are hidden before any menu action, so the share path renders the
        // bitmap without them.
        for (int backdropChildIndex = 0; backdropChildIndex < backdrop.getChildCount(); backdropChildIndex++) {
            View layer = backdrop.getChildAt(backdropChildIndex);
            if (layer instanceof StickerView) {
                ((StickerView) layer).setControlsVisibility(View.INVISIBLE);
            }
        }

        if (id == R.id.lr) {
            // The isAdded check keeps a second tap from showing the dialog twice.
            if (!bottomFragment.isAdded()) {
                bottomFragment.show(getSupportFragmentManager(), PurchaseDialogFragment.TAG);
            }
            return true;
        }
        if (id == R.id.mz) {
            ExportManager exportManager = toolsController;
            BackgroundController backdropController = exportManager.controller;
            Bitmap bitmap;
            // When the background controller is active, rendering happens between apply(0) and
            // apply(1); otherwise the bitmap is rendered directly.
            if (backdropController.active) {
                backdropController.apply(0);
                bitmap = exportManager.exporter.renderBitmap();
                exportManager.controller.apply(1);
            } else {
                bitmap = exportManager.exporter.renderBitmap();
            }

            // Share via implicit intent
            Context context = exportManager.context;
            String shareTitle = context.getString(R.string.il);
            String description = exportManager.context.getString(R.string.im);
            String authority = exportManager.context.getString(R.string.at);
            // Shares the bitmap as PNG under the R.string.at authority. The quality value 90 has
            // no effect, because Bitmap.compress ignores quality for PNG.
            new ImageUtils.ShareImageTask(
                    context,
                    bitmap,
                    "images",
                    "PhinshCollage.png",
                    authority,
                    Bitmap.CompressFormat.PNG,
                    90,
                    new ShareInfo(context, shareTitle, description),
                    null
            ).execute();
            return true;
        }
        // Home goes through the same back steps; the method returns true for every item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denied or cancelled request gives an empty or denied result and a long toast.
        if (requestCode == 6) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoFromCamera();
            } else {
                Toast.makeText(this, R.string.gl, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called when the Activity is about to become visible again.
     * Re-loads the ad and hides/shows the banner based on premium status.
     */
    @Override
    public void onResume() {
        // Logs a decoded message on each resume.
        Log.i(TAG, StringDecoder.decode(4115177526933885506L));
        super.onResume();
        // Load a new interstitial ad if none is ready.
        if (!requestAd.a()) {
            AppUtils.applyRequestConfiguration();
            AdRequest adRequest = new AdRequest.Builder().a();
            requestAd.loadAd(adRequest);
        }

        // Premium hides the banner only if it is showing. A free user whose banner is hidden gets
        // it back, with the container anchored below it.
        if (BillingFlags.premiumActive) {
            // Premium is active — make sure the ad banner area is collapsed.
            if (adView.getVisibility() == View.VISIBLE) {
                hideBannerAd();
            }
        } else if (adView.getVisibility() == View.GONE) {
            // Free user — show the banner ad again below the toolbar.
            adView.setVisibility(View.VISIBLE);

            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.dv);
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            // Anchors the container's top under the banner; hideBannerAd anchors it under toolbar
            // pj instead.
            set.connect(R.id.dw, ConstraintSet.TOP,
                    R.id.br, ConstraintSet.BOTTOM, 0);
            set.applyTo(constraintLayout);
            constraintLayout.setConstraintSet(null);
        }

        // The photo buttons are disabled on every resume until a cell is tapped again.
        setControlsAlpha(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop observing the billing manager.
        getLifecycle().removeObserver(billingObserver);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /**
     * Button: Reset all collage settings back to their defaults
     * and rebuild the preview.
     *
     * @param v The clicked View
     */
    public void resetSettingsAndCreateCollage(View v) {
        // Same values as applyDefaultSettings, but given as literals and followed by a rebuild.
        cornerSeekBar.setProgress(17.0f);
        borderSeekBar.setProgress(3.0f);
        shadowSeekBar.setProgress(45.0f);

        // Apply each setting to the collage state.
        setSpacingPercent(17);
        setMaxLevel(3);
        setGridSize(45);
        collageController.buildCollage();
    }

    /**
     * Set the default collage settings.
     * The user can adjust these later via the settings panel.
     */
    public final void applyDefaultSettings() {
        // Rounds through the bars, then copies each progress into state; callers rebuild when they
        // need to.
        this.cornerSeekBar.setProgress(17.0f);
        this.borderSeekBar.setProgress(3.0f);
        this.shadowSeekBar.setProgress(45.0f);

        // Apply each setting to the collage state.
        setGridSize(shadowSeekBar.getProgress());
        setSpacingPercent(cornerSeekBar.getProgress());
        setMaxLevel(borderSeekBar.getProgress());
    }

    /** Button: Open the list of all shapes. */
    public void seeAllShapes(View view) {
        // Request code 4 is the shapes branch of onActivityResult.
        startActivityForResult(new Intent(this, CategoryTabsActivity.class), 4);
    }

    /** Button: Open the color picker dialog with the current background color. */
    public void showColorPicker(View v) {
        int color = toolsController.controller.color;
        // A stored color of 0 opens the picker on white.
        int selectedColor = color == 0 ? Color.WHITE : color;
        int[] presets = ColorPickerDialog.MATERIAL_COLORS;
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle args = new Bundle();
        // Argument bundle read by ColorPickerDialog; the pick arrives in onColorSelected(int,
        // int).
        args.putInt("id", 0);
        args.putInt("dialogType", 0);
        args.putInt("color", selectedColor);
        args.putIntArray("presets", presets);
        args.putBoolean("alpha", false);
        args.putBoolean("allowCustom", true);
        args.putBoolean("allowPresets", false);
        args.putInt("dialogTitle", R.string.cg);
        args.putBoolean("showColorShades", true);
        args.putInt("colorShape", 1);
        args.putInt("presetsButtonText", R.string.ch);
        args.putInt("customButtonText", R.string.cf);
        args.putInt("selectedButtonText", R.string.ci);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "color-picker-dialog");
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // Use the picked color as a plain background.
        BackgroundController backgroundController = toolsController.controller;
        // Marking the controller inactive makes the share path render without the apply steps; the
        // stored color is what the picker opens with next time.
        backgroundController.active = false;
        backgroundController.color = color;
        backgroundController.host.getCollageView().setBackgroundColor(color);
    }

    /** Remove the banner ad from the layout so the collage gets more room. */
    public final void hideBannerAd() {
        // Anchors the container's top to the toolbar pj so the collage takes the banner's space,
        // then removes the banner.
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.dv);
        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);
        set.connect(R.id.dw,
                ConstraintSet.TOP, R.id.pj, ConstraintSet.BOTTOM, 0);
        set.applyTo(constraintLayout);
        constraintLayout.setConstraintSet(null);
        adView.setVisibility(View.GONE);
    }

    /** Hide the layer gallery and show the photo editing menu. */
    public final void showEditorMenu() {
        // Hides gallery df and shows button row fg, undoing the de button.
        findViewById(R.id.df).setVisibility(View.GONE);
        findViewById(R.id.fg).setVisibility(View.VISIBLE);
    }

    /** Swap the bottom menu for the settings menu. */
    public final void showSettingsMenu() {
        // Unlike showPanel it has no visibility check and no animation; it always anchors the
        // container to eb and hides iw.
        final LinearLayout menu = (LinearLayout) findViewById(R.id.iw);
        final LinearLayout settings = (LinearLayout) findViewById(R.id.eb);
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.dv);
        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);
        set.connect(R.id.dw, ConstraintSet.BOTTOM,
                R.id.eb, ConstraintSet.TOP, 0);
        set.applyTo(constraintLayout);
        constraintLayout.setConstraintSet(null);
        settings.setVisibility(View.VISIBLE);
        menu.setVisibility(View.GONE);
    }

    /** Slides out the current panel and restores the previous one. */
    public final void hidePanel(int currentPanel, int previousPanel) {
        // Does nothing if the current panel is hidden. Otherwise the previous panel is shown and
        // anchored before the current one plays its slide-out animation and is removed.
        View panel = findViewById(currentPanel);
        View panelBel = findViewById(previousPanel);
        if (panel.getVisibility() == View.VISIBLE) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.dv);
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            set.connect(R.id.dw, ConstraintSet.BOTTOM,
                    previousPanel, ConstraintSet.TOP, 0);
            set.applyTo(constraintLayout);
            constraintLayout.setConstraintSet(null);
            panelBel.setVisibility(View.VISIBLE);
            panel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ap));
            panel.setVisibility(View.GONE);
        }
    }

    /**
     * Enable or disable the photo editing buttons and dim them when disabled.
     */
    public final void setControlsAlpha(boolean value) {
        // Enables or disables every child of row fg; disabled buttons drop to 35% alpha.
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.fg);
        AppUtils.setChildrenEnabled(value, viewGroup);

        if (value) {
            viewGroup.setAlpha(1.0f);
        } else {
            viewGroup.setAlpha(0.35f);
        }
    }

    public void setGridSize(int level) {
        // Writes gridSize, then marks the state listener's tracker for both a rebuild and a
        // redraw.
        CollageState state = collageController.state;
        // Unlike setMaxLevel and setSpacingPercent, this one flags the grid for a rebuild: level is
        // the grid cell size.
        state.gridSize = level;
        // Make the collage view lay out and redraw on the next build.
        state.listener.tracker().rebuildPending = true;
        state.listener.tracker().redrawPending = true;
    }
}
