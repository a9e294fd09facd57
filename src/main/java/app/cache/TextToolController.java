/*
 * Drives the editor's tool panels for background colours and patterns, aspect ratios, fonts and
 * typed text. Colour and pattern picks change the collage view through the BackgroundController
 * owned by exportManager and clear its active flag. Ratio picks either change the layout's
 * dimension ratio or build a new source. Text flows from the EditText through textWatcher into the
 * text field, and applyText renders it with the current font into a bitmap. Like the ratio and
 * shape paths, applyText ends by setting the builder's source and calling buildCollage.
 */
package app.cache;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import app.util.AppUtils;
import billing.state.BillingFlags;
import app.picker.ColorAdapter;
import app.picker.ColorPalette;
import app.picker.DrawableIds;
import ui.ratio.RatioAdapter;
import ui.ratio.RatioDialogFragment;
import ui.ratio.RatioItem;
import ui.textoptions.FontAdapter;
import ui.textoptions.FontResourceIds;
import ui.textoptions.StringListAdapter;
import app.collage.share.ImageUtils;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.premium.PremiumActivity;
import app.text.StringDecoder;

public class TextToolController {
    public final AppCompatActivity activity;
    public final CollageBuilder builder;
    public ExportManager exportManager;

    public final EditText editText;
    public String text;
    public Toast toast;

    /**
     * This is the starting font; applyText loads it with ResourcesCompat.getFont, and fontListener
     * replaces it.
     */
    public int fontId = R.font.aq;

    public ColorAdapter.OnItemClickListener colorListener = new ColorAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            BackgroundController controller = exportManager.controller;
            int color;

            // The position indexes ColorPalette.COLORS directly, so it must stay within that
            // array.
            color = ColorPalette.COLORS[position];
            // Clearing active keeps ExportManager.export from turning this colour into a
            // transparent background; the colour is also stored in the controller.
            controller.active = false;
            controller.color = color;

            controller.host.getCollageView().setBackgroundColor(color);
        }
    };

    public ColorAdapter.OnItemClickListener patternListener = new ColorAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            BackgroundController controller = exportManager.controller;
            @DrawableRes
            final int drawableId;

            // The position indexes DrawableIds.IDS, so the pattern list must match that array's
            // order and length.
            drawableId = DrawableIds.IDS[position];
            controller.active = false;

            BackgroundController.BackgroundHost host = controller.host;
            host.getCollageView().setBackgroundColor(Color.TRANSPARENT);
            Drawable d = AppCompatResources.getDrawable(host.getContext(), drawableId);
            host.getCollageView().setBackground(d);
        }
    };

    public final RatioAdapter.OnRatioSelectedListener ratioLabelListener =
            new RatioAdapter.OnRatioSelectedListener() {
        @Override
        public void onRatioSelected(RatioItem item) {
            String ratioLabel;

            // The icon R.drawable.jv stands for the source's own size: its width and height are
            // joined by a StringDecoder separator into a ratio string for ConstraintSet. Other
            // items already carry a label.
            if (item.iconId == R.drawable.jv) {
                ImageItem ratioItem = builder.state.source;
                ratioLabel = ratioItem.width + StringDecoder.decode(4115181452533994050L) + ratioItem.height;
            } else {
                ratioLabel = item.label;
            }

            ConstraintLayout constraintLayout = activity.findViewById(R.id.dv);
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the layout's current constraints, so applying the set changes only
            // the dimension ratio of view dw.
            constraintSet.clone(constraintLayout);
            constraintSet.setDimensionRatio(R.id.dw, ratioLabel);
            constraintSet.applyTo(constraintLayout);
            constraintLayout.setConstraintSet(null);
        }
    };

    public final RatioAdapter.OnRatioSelectedListener ratioChoiceListener =
            new RatioAdapter.OnRatioSelectedListener() {
        @Override
        public void onRatioSelected(RatioItem item) {
            // The icon R.drawable.jx opens RatioDialogFragment instead of applying a ratio; any
            // other item builds a ratio thumbnail, makes it the source and rebuilds.
            if (item.iconId == R.drawable.jx) {
                new RatioDialogFragment().show(activity.getSupportFragmentManager(), StringDecoder.decode(4115181443944059458L));
            } else {
                ImageItem proto = AppUtils.createRatioThumbnail(item.ratio);
                builder.state.setSource(proto);
                builder.buildCollage();
            }
        }
    };

    public final FontAdapter.OnFontSelectedListener fontListener = new FontAdapter.OnFontSelectedListener() {
        @Override
        public void onFontSelected(int id) {
            // Fonts listed in primaryIds need premium. Without it, fontId stays unchanged and the
            // premium screen opens.
            if (e.d.b.b.b.a_2.j(FontResourceIds.primaryIds, id)) {
                if (BillingFlags.premiumActive) {
                    fontId = id;
                    applyText();
                } else {
                    Intent intent = new Intent(activity, PremiumActivity.class);
                    activity.startActivity(intent);
                }
            } else {
                // Fonts outside the premium list are applied at once, re-rendering the current
                // text.
                fontId = id;
                applyText();
            }
        }
    };

    public final StringListAdapter.StringListListener stringListListener = new Listener();

    /** A tapped text preset goes into the text field and is applied. */
    public class Listener implements StringListAdapter.StringListListener {
        public final TextToolController owner = TextToolController.this;
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // More than 7 characters turns the field red, shakes it and shows a toast built with
            // the limit 7. Any earlier toast is cancelled first, so messages do not queue up.
            if (s.length() > 7) {
                editText.setTextColor(Color.RED);
                Animation shakeAnim = AnimationUtils.loadAnimation(activity, R.anim.am);
                editText.startAnimation(shakeAnim);

                String errorMessage = String.format(activity.getString(R.string.ef), 7);
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                editText.setTextColor(activity.getResources().getColor(R.color.ap));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The length check only warns: the full text is still stored here, and applyText reads
            // this field.
            text = s.toString();
        }
    };

    public TextToolController(AppCompatActivity activity, CollageBuilder builder, ExportManager exportManager) {
        this.activity = activity;
        this.builder = builder;
        this.exportManager = exportManager;

        editText = activity.findViewById(R.id.op);
        editText.addTextChangedListener(textWatcher);

        if (text != null) {
            editText.setText(text);
        }

        ImageView buttonAdd = activity.findViewById(R.id.bh);
        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button and fontListener both go through applyText, so a font change
                // re-renders the same text.
                applyText();
            }
        });
    }

    public void applyText() {
        // Null or empty text shows the cv toast and returns before any bitmap is made.
        if (text == null || text.isEmpty()) {
            String errorMessage = activity.getString(R.string.cv);
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }

        final int size = 450;

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(ResourcesCompat.getFont(activity, fontId));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);

        final int initialSize = 50;
        textPaint.setTextSize(initialSize);

        // The text is measured at size 50; say ascent plus descent comes to 58.6 and the text is
        // 200 pixels wide.
        float ascent = -textPaint.ascent();
        float width = textPaint.measureText(text);
        float descent = textPaint.descent();
        float textSize = ascent + descent;

        // The height keeps the line's height-to-width proportion at a width of 450: (58.6 / 200) *
        // 450 = 131.85, truncated to 131. Scaling the font by 131 / 58.6 gives about 111.8, so the
        // text grows to roughly 447 pixels and fills the canvas width.
        int canvasHeight = (int) ((textSize / width) * size);
        textPaint.setTextSize(initialSize * canvasHeight / textSize);
        // The ascent is read again at the new size, so the baseline puts the tallest glyphs at the
        // top edge.
        ascent = -textPaint.ascent();

        Bitmap textBitmap = Bitmap.createBitmap(size, canvasHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(textBitmap);
        canvas.drawColor(Color.WHITE);
        // Black text is drawn on a white fill with the baseline at the ascent, starting at x 0.
        canvas.drawText(text, 0, ascent, textPaint);

        // The render is trimmed by ImageUtils.cropToContent with 200, given a 3-pixel white border
        // and scaled to 400 pixels wide.
        Bitmap roughCrop = ImageUtils.cropToContent(textBitmap, 200);
        Bitmap borderedCrop = ImageUtils.addBorder(roughCrop, 3, Color.WHITE);
        Bitmap scaledCrop = ImageUtils.scaleToWidth(borderedCrop, 400);

        // Whether the final bitmap is mirror-symmetric is stored in the item.
        ImageItem item = new ImageItem(scaledCrop, ImageItem.ItemType.TEXT, AppUtils.isMirrorSymmetric(scaledCrop));

        // Setting the source and then rebuilding follows the same order as the shape and ratio
        // pickers.
        builder.state.setSource(item);
        builder.buildCollage();
    }
}
