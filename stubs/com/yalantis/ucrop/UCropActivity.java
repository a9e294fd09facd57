package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.exifinterface.media.ExifInterface;

import com.nortator.phinsh.collagemaker.R;
import com.yalantis.ucrop.callback.BitmapCropDetailsCallback;

import java.io.IOException;
import java.io.InputStream;

/**
 * Part of the uCrop replacement (see {@link UCrop}): shows the picture upright with a rectangle of
 * the requested aspect; the user drags it and pinches to resize it. "Done" hands the rectangle, in
 * the upright picture's pixels, through {@link BitmapCropDetailsCallback} into the RESULT_OK extras.
 * A picture that cannot be read ends the screen with {@link UCrop#RESULT_ERROR}.
 */
public class UCropActivity extends AppCompatActivity implements BitmapCropDetailsCallback {

    private Uri source;
    private CropRectView cropView;
    /** Pixels of the picture per pixel of the loaded bitmap. */
    private float scale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucrop_activity);
        Bundle extras = getIntent().getExtras();
        Toolbar toolbar = findViewById(R.id.ucrop_toolbar);
        Button done = findViewById(R.id.ucrop_done);
        int widgetColor = extras.getInt(UCrop.EXTRA_TOOLBAR_WIDGET_COLOR, Color.WHITE);
        toolbar.setBackgroundColor(extras.getInt(UCrop.EXTRA_TOOLBAR_COLOR, Color.DKGRAY));
        toolbar.setTitleTextColor(widgetColor);
        done.setTextColor(widgetColor);
        cropView = findViewById(R.id.ucrop_view);

        source = extras.getParcelable(UCrop.EXTRA_INPUT_URI);
        try {
            // Without a setMaxBitmapSize value the picture loads at full size, whereas the library
            // picks a limit from the screen size.
            Bitmap picture = load(extras.getInt(UCrop.EXTRA_MAX_BITMAP_SIZE, Integer.MAX_VALUE));
            float aspect = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1) / extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1);
            cropView.setPicture(picture, aspect, extras.getFloat(UCrop.EXTRA_MAX_SCALE_MULTIPLIER, 1));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
            finish();
            return;
        }
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RectF crop = cropView.getCropRect();
                onCropDetailsRetrieved(Math.round(crop.height() * scale), Math.round(crop.width() * scale),
                        Math.round(crop.top * scale), Math.round(crop.left * scale));
            }
        });
    }

    /** Loads the picture upright (by its EXIF orientation), its longest side at most maxSize. */
    private Bitmap load(int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sourceWidth = options.outWidth;
        int longest = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longest / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap raw;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            raw = BitmapFactory.decodeStream(in, null, options);
        }
        if (raw == null) {
            throw new IOException("Cannot decode " + source);
        }
        int rotation;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            rotation = new ExifInterface(in).getRotationDegrees();
        }
        scale = (float) sourceWidth / raw.getWidth();
        Matrix upright = new Matrix();
        upright.postRotate(rotation);
        return Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), upright, true);
    }

    @Override
    public void onCropDetailsRetrieved(int height, int width, int top, int left) {
        // The library's result names the file it wrote through its output Uri extra. Here no file
        // is written, so the data is the source itself and the extras locate the rectangle in it.
        setResult(RESULT_OK, new Intent().setData(source)
                .putExtra(UCrop.EXTRA_IMAGE_WIDTH, width)
                .putExtra(UCrop.EXTRA_IMAGE_HEIGHT, height)
                .putExtra(UCrop.EXTRA_OFFSET_X, left)
                .putExtra(UCrop.EXTRA_OFFSET_Y, top));
        finish();
    }
}
