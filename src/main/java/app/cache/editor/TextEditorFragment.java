/*
 * Edits a text overlay: typed text is mirrored into the overlay, and separate panels set font,
 * colours, shadow, background and line spacing. onCreateView looks up every view, points them all
 * at one click handler and one seek listener, builds the colour and font strips, and creates the
 * TextOverlay last. onAttach requires the host to implement EditorListener, and onDone tells the
 * host that editing is finished. Panel visibility is shared state: applyColor and the colour
 * picker choose their target from which panel is visible. Every tab switch therefore sets
 * visibility first, and colours picked afterwards follow it.
 */
package app.cache.editor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.premium.PremiumActivity;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.warkiz.widget.IndicatorSeekBar;

import app.picker.ColorAdapter;
import app.picker.ColorPalette;
import app.collage.grid.RecyclerConfigurer;
import app.ui.util.overlay.TextOverlay;
import app.text.StringDecoder;
import billing.state.BillingFlags;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import ui.textoptions.FontAdapter;

import java.util.Arrays;

public class TextEditorFragment extends Fragment implements View.OnClickListener {
    public RecyclerView fontList;
    public EditorListener listener;
    /**
     * A swatch tap looks up its colour in ColorPalette.COLORS by position. It then goes through
     * applyColor, the same route the picker uses.
     */
    public ColorAdapter.OnItemClickListener styleListener = new ColorAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            applyColor(TextEditorFragment.this, ColorPalette.COLORS[position]);
        }
    };
    public EditText editText;
    public TextOverlay textOverlay;
    /**
     * Gate for textWatcher: while this is false, edits in editText do not reach the overlay.
     */
    public boolean syncText = true;
    public final FontAdapter.OnFontSelectedListener fontListener = new FontAdapter.OnFontSelectedListener() {
        @Override
        public void onFontSelected(int i) {
            // Fonts from iconIds need the premium version.
            if (e.d.b.b.b.a_2.j(ControlIds.iconIds, i)) {
                // Premium users get the font applied at once. Everyone else is sent to
                // PremiumActivity, and the overlay keeps its current font.
                if (BillingFlags.premiumActive) {
                    textOverlay.setFontId(i);
                    return;
                }
                Intent intent = new Intent(getContext(), PremiumActivity.class);
                getActivity().startActivity(intent);
                return;
            }
            textOverlay.setFontId(i);
        }
    };
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            if (syncText) {
                // onTextChanged receives the whole current text, so the overlay is replaced with
                // it rather than patched.
                textOverlay.setText(text.toString());
            }
        }
    };
    public ImageButton alignLeftButton;
    public Switch backgroundSwitch;
    public Switch shadowSwitch;
    public ImageButton alignCenterButton;
    public ImageButton alignRightButton;
    public TextView overlayTab;
    public TextView textTab;
    public ViewGroup textPanel;
    public ViewGroup colorPanel;
    public ViewGroup colorSwatchPanel;
    public ViewGroup shadowPanel;
    public IndicatorSeekBar shadowAlphaSeekBar;
    public View overlayView;
    public TextView shadowTab;
    public ViewGroup editPanel;
    public TextView colorTab;
    public IndicatorSeekBar backgroundAlphaSeekBar;
    public TextView lineSpacingTab;
    public IndicatorSeekBar lineSpacingSeekBar;

    public OnSeekChangeListener seekListener = new OnSeekChangeListener() {
        @Override
        public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        }

        @Override
        public void onSeeking(SeekParams params) {
            // One listener serves three seek bars, and the bar's view id decides which overlay
            // property changes.
            int progress = params.progress;
            switch (params.seekBar.getId()) {
                case R.id.bp:
                    // Treats progress as a percentage and scales it to an alpha of 0 to 255. For
                    // example, 50 gives 0.5 × 255 = 127.5, which the int cast truncates to 127.
                    textOverlay.setBackgroundAlpha((int) ((progress / 100.0f) * 255.0f));
                    break;
                case R.id.mn:
                    textOverlay.setShadowAlpha((int) ((progress / 100.0f) * 255.0f));
                    break;
                case R.id.ne:
                    // Line spacing takes the raw progress value with no scaling.
                    textOverlay.setLineSpacing(progress);
                    break;
            }
        }
    };

    public interface EditorListener {
        void onDone();
    }

    /**
     * Enables the alpha bar, shows or hides the overlay's shadow and sets the switch to match.
     * overlayView is visible exactly when the shadow is off. Background controls share that
     * overlayView, so whichever update runs last decides its visibility.
     */
    public final void updateShadowControls(boolean enabled) {
        shadowAlphaSeekBar.setEnabled(enabled);
        overlayView.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        textOverlay.setShadowVisible(enabled);
        shadowSwitch.setChecked(enabled);
    }

    public final void updateBackgroundControls(boolean enabled) {
        backgroundAlphaSeekBar.setEnabled(enabled);
        overlayView.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        textOverlay.setBackgroundVisible(enabled);
        backgroundSwitch.setChecked(enabled);
    }

    /**
     * true makes overlayView INVISIBLE and false makes it VISIBLE.
     */
    public final void updateOverlayVisibility(boolean show) {
        overlayView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    public void hideKeyboard() {
        editText.clearFocus();
        ((ViewGroup) editText.getParent()).requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * styling true hides the edit text, font strip and text tab, shows the styling panels and
     * overlay tab, opens the shadow panel and closes the keyboard. false reverses those and shows
     * the colour panel. colorSwatchPanel and editPanel are hidden in both cases. As a result,
     * applyColor afterwards targets the shadow when styling and the text colour when not.
     */
    public void setEditMode(boolean styling) {
        editText.setVisibility(styling ? View.GONE : View.VISIBLE);
        fontList.setVisibility(styling ? View.GONE : View.VISIBLE);
        textTab.setVisibility(styling ? View.GONE : View.VISIBLE);
        shadowPanel.setVisibility(styling ? View.VISIBLE : View.GONE);
        colorSwatchPanel.setVisibility(View.GONE);
        editPanel.setVisibility(View.GONE);
        textPanel.setVisibility(styling ? View.VISIBLE : View.GONE);
        overlayTab.setVisibility(styling ? View.VISIBLE : View.GONE);
        if (styling) {
            showTextPanel();
            hideKeyboard();
        }
        if (!styling) {
            updateOverlayVisibility(true);
            colorPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Highlights the shadow tab and shows the shadow and colour panels, hiding the swatch and
     * spacing panels, so applyColor targets the shadow colour next. The shadow controls are then
     * resynced from the overlay's current shadowVisible.
     */
    public final void showTextPanel() {
        this.lineSpacingTab.setBackground(null);
        this.colorTab.setBackground(null);
        this.shadowTab.setBackground(getResources().getDrawable(R.drawable.c4));
        this.editPanel.setVisibility(View.GONE);
        this.shadowPanel.setVisibility(View.VISIBLE);
        this.colorSwatchPanel.setVisibility(View.GONE);
        this.colorPanel.setVisibility(View.VISIBLE);
        Animation animationLoadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.al);
        this.shadowPanel.startAnimation(animationLoadAnimation);
        updateShadowControls(this.textOverlay.shadowVisible);
    }

    /**
     * Checks visibility in priority order: swatch panel first for the background, then shadow
     * panel for the shadow, otherwise the text colour. For example, after the colour tab is
     * tapped, colorSwatchPanel is visible and a chosen colour becomes the background.
     */
    public static void applyColor(TextEditorFragment fragment, int color) {
        if (fragment.colorSwatchPanel.getVisibility() == View.VISIBLE) {
            fragment.textOverlay.setBackgroundColorRGB(color);
        } else if (fragment.shadowPanel.getVisibility() == View.VISIBLE) {
            fragment.textOverlay.setShadowColorRGB(color);
        } else {
            fragment.textOverlay.setTextColorRGB(color);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Tabs, switches, alignment buttons and the done and
        // picker buttons all share this handler.
        int id = view.getId();
        if (id == R.id.fc) {
            // While the edit text has focus, the first tap only closes the keyboard, and a later
            // tap finishes editing.
            if (editText.hasFocus()) {
                hideKeyboard();
                return;
            }
            // If the overlay's text still equals the placeholder string set as editText's hint, it
            // is removed from its parent before the host is notified.
            if (this.textOverlay.getText().equals(getString(R.string.a7))) {
                ((ViewGroup) this.textOverlay.getParent()).removeView(this.textOverlay);
            }
            this.listener.onDone();
            return;
        }
        if (id == R.id.er) {
            int[] presets = ColorPickerDialog.MATERIAL_COLORS;
            // Seeds the picker with the current colour of whichever target applyColor would
            // change. The nested checks use the same visibility priority.
            int textColor = this.colorSwatchPanel.getVisibility() == View.VISIBLE ? this.textOverlay.getBackgroundColor() : this.shadowPanel.getVisibility() == View.VISIBLE ? this.textOverlay.getShadowColor() : this.textOverlay.getTextColor();
            ColorPickerDialog dialog = new ColorPickerDialog();
            Bundle bundle = new Bundle();
            // Dialog id 0 comes back as dialogId, which ColorChangeListener ignores.
            bundle.putInt("id", 0);
            bundle.putInt("dialogType", 0);
            bundle.putInt("color", textColor);
            bundle.putIntArray("presets", presets);
            bundle.putBoolean("alpha", false);
            bundle.putBoolean("allowCustom", true);
            bundle.putBoolean("allowPresets", false);
            bundle.putInt("dialogTitle", R.string.cg);
            bundle.putBoolean("showColorShades", true);
            bundle.putInt("colorShape", 1);
            bundle.putInt("presetsButtonText", R.string.ch);
            bundle.putInt("customButtonText", R.string.cf);
            bundle.putInt("selectedButtonText", R.string.ci);
            dialog.setArguments(bundle);
            // The chosen colour goes through applyColor. Its target depends on which panel is
            // visible when the colour is picked, not when the dialog opened.
            dialog.setColorPickerDialogListener(new ColorChangeListener(this));
            dialog.show(getActivity().getSupportFragmentManager(), "color-picker-dialog");
            return;
        }
        // Tapping the text tab enters styling mode, which hides this tab and shows the overlay
        // tab. The overlay tab does the reverse.
        if (id == R.id.n3) {
            setEditMode(true);
            return;
        }
        if (id == R.id.bk) {
            setEditMode(false);
            return;
        }
        if (id == R.id.ml) {
            showTextPanel();
            return;
        }
        // Opens the background panel by making colorSwatchPanel visible, so applyColor targets the
        // background. The background controls are refreshed from the overlay's backgroundVisible.
        if (id == R.id.bn) {
            this.shadowTab.setBackground(null);
            this.colorTab.setBackground(getResources().getDrawable(R.drawable.c4));
            this.lineSpacingTab.setBackground(null);
            this.editPanel.setVisibility(View.GONE);
            this.shadowPanel.setVisibility(View.GONE);
            this.colorSwatchPanel.setVisibility(View.VISIBLE);
            this.colorPanel.setVisibility(View.VISIBLE);
            Animation animationLoadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.al);
            this.colorSwatchPanel.startAnimation(animationLoadAnimation);
            updateBackgroundControls(this.textOverlay.backgroundVisible);
            return;
        }
        // Opens line spacing and hides every colour panel, so no colour target is on screen. The
        // seek bar starts at the overlay's current spacing, and the text tab is hidden as well.
        if (id == R.id.o1) {
            this.shadowTab.setBackground(null);
            this.colorTab.setBackground(null);
            this.lineSpacingTab.setBackground(getResources().getDrawable(R.drawable.c4));
            this.editPanel.setVisibility(View.VISIBLE);
            this.shadowPanel.setVisibility(View.GONE);
            this.colorSwatchPanel.setVisibility(View.GONE);
            this.colorPanel.setVisibility(View.GONE);
            Animation spacingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.al);
            this.editPanel.startAnimation(spacingAnimation);
            this.lineSpacingSeekBar.setProgress(this.textOverlay.getLineSpacing());
            this.textTab.setVisibility(View.GONE);
            return;
        }
        // A switch's click arrives after it has toggled, so isChecked() already holds the new
        // state that the update applies.
        if (id == R.id.bq) {
            updateBackgroundControls(this.backgroundSwitch.isChecked());
            return;
        }
        if (id == R.id.mo) {
            updateShadowControls(this.shadowSwitch.isChecked());
            return;
        }
        // Alignment buttons map to START, CENTER and END gravity. An id that matches no branch
        // does nothing.
        if (id == R.id.bb) {
            this.textOverlay.setTextGravity(Gravity.START);
        } else if (id == R.id.b_) {
            this.textOverlay.setTextGravity(Gravity.CENTER);
        } else if (id == R.id.ba) {
            this.textOverlay.setTextGravity(Gravity.END);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement EditorListener fails at attach time with a
        // RuntimeException rather than later at onDone.
        if (context instanceof EditorListener) {
            this.listener = (EditorListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement Listener");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated with attachToRoot false, leaving the container to the fragment
        // system.
        View view = layoutInflater.inflate(R.layout.bz, viewGroup, false);
        this.textTab = (TextView) view.findViewById(R.id.n3);
        this.overlayTab = (TextView) view.findViewById(R.id.bk);
        this.backgroundSwitch = (Switch) view.findViewById(R.id.bq);
        this.shadowSwitch = (Switch) view.findViewById(R.id.mo);
        this.alignLeftButton = (ImageButton) view.findViewById(R.id.bb);
        this.alignRightButton = (ImageButton) view.findViewById(R.id.ba);
        this.alignCenterButton = (ImageButton) view.findViewById(R.id.b_);
        this.shadowTab = (TextView) view.findViewById(R.id.ml);
        this.colorTab = (TextView) view.findViewById(R.id.bn);
        this.lineSpacingTab = (TextView) view.findViewById(R.id.o1);
        this.shadowAlphaSeekBar = (IndicatorSeekBar) view.findViewById(R.id.mn);
        this.backgroundAlphaSeekBar = (IndicatorSeekBar) view.findViewById(R.id.bp);
        this.lineSpacingSeekBar = (IndicatorSeekBar) view.findViewById(R.id.ne);
        // All three bars share seekListener, which tells them apart by view id.
        this.shadowAlphaSeekBar.setOnSeekChangeListener(seekListener);
        this.backgroundAlphaSeekBar.setOnSeekChangeListener(seekListener);
        this.lineSpacingSeekBar.setOnSeekChangeListener(seekListener);
        this.textPanel = (ViewGroup) view.findViewById(R.id.jy);
        this.colorPanel = (ViewGroup) view.findViewById(R.id.e0);
        this.colorSwatchPanel = (ViewGroup) view.findViewById(R.id.bo);
        this.editPanel = (ViewGroup) view.findViewById(R.id.o2);
        this.shadowPanel = (ViewGroup) view.findViewById(R.id.mm);
        this.overlayView = view.findViewById(R.id.e1);
        view.findViewById(R.id.fc).setOnClickListener(this);
        view.findViewById(R.id.er).setOnClickListener(this);
        this.textTab.setOnClickListener(this);
        this.overlayTab.setOnClickListener(this);
        this.shadowTab.setOnClickListener(this);
        this.colorTab.setOnClickListener(this);
        this.lineSpacingTab.setOnClickListener(this);
        this.backgroundSwitch.setOnClickListener(this);
        this.shadowSwitch.setOnClickListener(this);
        this.alignLeftButton.setOnClickListener(this);
        this.alignRightButton.setOnClickListener(this);
        this.alignCenterButton.setOnClickListener(this);
        this.editText = (EditText) view.findViewById(R.id.op);
        this.editText.clearComposingText();
        // The text watcher is attached before the TextOverlay exists. Text changes that happen
        // before the end of this method would reach a null overlay.
        this.editText.addTextChangedListener(this.textWatcher);
        this.editText.setHint(getString(R.string.a7));
        RecyclerView colorList = (RecyclerView) view.findViewById(R.id.om);
        // Colour swatches come from ColorPalette.COLORS and are laid out in a single horizontal
        // row with 3dp spacing.
        ColorAdapter colorAdapter = new ColorAdapter(getContext(), 1, ColorPalette.COLORS, this.styleListener);
        RecyclerConfigurer.Builder colorConfig = new RecyclerConfigurer.Builder(colorList, colorAdapter);
        colorConfig.hasSpacing = true;
        colorConfig.spanCount = 1;
        colorConfig.spacingDp = 3.0f;
        colorConfig.orientation = RecyclerView.HORIZONTAL;
        colorConfig.build().apply();
        this.fontList = (RecyclerView) view.findViewById(R.id.b3);
        // Builds one label per font id, with every entry set to the same decoded string.
        String[] labels = new String[ControlIds.allIconIds.length];
        Arrays.fill(labels, StringDecoder.decode(4115181504073601602L));
        // The adapter also receives ControlIds.iconIds, the same set that fontListener checks
        // before applying a font.
        FontAdapter fontAdapter = new FontAdapter(ControlIds.allIconIds, labels, ControlIds.iconIds, this.fontListener);
        RecyclerConfigurer.Builder fontConfig = new RecyclerConfigurer.Builder(this.fontList, fontAdapter);
        fontConfig.spanCount = 1;
        fontConfig.orientation = RecyclerView.HORIZONTAL;
        fontConfig.hasSpacing = false;
        fontConfig.build().apply();
        // Every listener above acts on textOverlay, so it must be assigned before the view returns
        // and receives input.
        this.textOverlay = new TextOverlay(getContext());
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host reference while detached, and onAttach sets it again on the next attach.
        this.listener = null;
    }
}
