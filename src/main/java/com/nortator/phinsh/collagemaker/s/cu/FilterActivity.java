/*
 * Lets the user pick contrast, a luminance threshold and optional grayscale for one image, then
 * saves the filtered result. onCreate decodes the image given by the intent URI at about 400 px
 * wide and rotates or flips it by its EXIF orientation. It shows the result in a GPUImageView
 * under a filter group that buildFilterGroup makes from two seek bars and a switch, and the
 * listeners rebuild that group on every change. Confirm starts SaveTask, which renders the same
 * group offscreen onto sourceBitmap, writes a PNG to the app's private files and returns its name
 * as the activity result. The seek bars and the switch must be assigned before buildFilterGroup is
 * first called.
 */
package com.nortator.phinsh.collagemaker.s.cu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.material.button.MaterialButton;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.FlagStateActivity;
import com.warkiz.widget.IndicatorSeekBar;

import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

import ui.aspect.AspectRatioRunnable;
import app.collage.share.ImageUtils;
import app.ui.util.ToastTask;
import app.text.StringDecoder;

public class FilterActivity extends FlagStateActivity {

    /**
     * The decoded and oriented image. The preview and SaveTask both read it, and it is replaced by
     * a new bitmap when an orientation transform is applied.
     */
    public Bitmap sourceBitmap;

    public static final int ZERO =0;

    static {
        // The decoded value is not used.
        StringDecoder.decode(4115188303006831170L);
    }

    /**
     * buildFilterGroup reads these bars' progress and max each time it is called.
     */
    public IndicatorSeekBar strengthSeekBar;
    public IndicatorSeekBar contrastSeekBar;
    public GPUImageView filterView;
    public SwitchCompat grayscaleSwitch;

    /**
     * Renders and saves the filtered image off the UI thread, so the GPU filtering and PNG
     * encoding do not block the screen.
     */
    public class SaveTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {

            // onPreExecute runs on the UI thread before doInBackground starts.
            e.f.a.d.f_2.j(FilterActivity.this, R.string.gn);

            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {

            // A fresh offscreen GPUImage renders the group as the controls stand at save time,
            // independent of the preview view.
            GPUImage gpuImage = new GPUImage(FilterActivity.this);
            GPUImageFilterGroup filterGroup = buildFilterGroup();
            gpuImage.setFilter(filterGroup);
            // The filter runs on sourceBitmap at its decoded size, so the saved image has the same
            // pixel size as the preview source.
            Bitmap output = gpuImage.getBitmapWithFilterApplied(sourceBitmap);
            Intent intent = new Intent();

            try {
                String imageName = StringDecoder.decode(4115187899279905346L);
                // The stream is closed by try-with-resources, and the finally block recycles
                // output whether or not compress succeeds.
                try (FileOutputStream stream = openFileOutput(imageName,
                        MODE_PRIVATE)) {
                    output.compress(Bitmap.CompressFormat.PNG, 80, stream);
                } finally {
                    output.recycle();
                }
                // The extra carries only the file name, relative to the app's private files
                // directory, not a full path.
                intent.putExtra(StringDecoder.decode(4115187950819512898L), imageName);
                // The result is set only after the file is written. On any exception no result is
                // set, the activity is not finished and a message says that the save failed.
                setResult(RESULT_OK, intent);
                finish();

            } catch (Exception e) {

                e.printStackTrace();
                // doInBackground runs on a worker thread, so the toast is posted to the UI thread.
                runOnUiThread(new ToastTask(FilterActivity.this, getString(R.string.i3), Toast.LENGTH_SHORT));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {

            e.f.a.d.e_2.g();

        }
    }

    /**
     * One listener serves both buttons by view id. Cancel finishes without calling setResult, so
     * the caller gets RESULT_CANCELED.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.d2) {
                finish();
            } else if (v.getId() == R.id.fc) {
                new SaveTask().execute();
            }
        }
    };

    public CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // The whole group is rebuilt, so the switch state and both seek bars are read
            // together.
            applyFilter(FilterActivity.this, filterView);
        }
    };

    public static void applyFilter(final FilterActivity me, final GPUImageView filterView) {
        filterView.setFilter(me.buildFilterGroup());
    }

    /**
     * Maps each bar's progress to a filter parameter. The threshold ranges from 0 to 1 and the
     * contrast from 0 to 10; with max 100, progress 25 gives a threshold of 0.25 and a contrast of
     * 2.5.
     */
    public final GPUImageFilterGroup buildFilterGroup() {
        final float sMax = strengthSeekBar.getMax();
        final float cMax = contrastSeekBar.getMax();
        final float strength = strengthSeekBar.getProgress() / sMax * 1f;
        final float contrast = contrastSeekBar.getProgress() / cMax * 10f;
        final List<GPUImageFilter> list = new ArrayList<>();

        // Added in this order: contrast first, then the threshold, then grayscale last when the switch is on.
        list.add(new GPUImageContrastFilter(contrast));
        list.add(new GPUImageLuminanceThresholdFilter(strength));

        if (grayscaleSwitch.isChecked()) list.add(new GPUImageGrayscaleFilter());

        return new GPUImageFilterGroup(list);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.ai);

        final Toolbar toolbar = findViewById(R.id.pj);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.ie);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The image to filter comes from the launching intent's data URI.
        final Uri inputUri = getIntent().getData();

        final int targetWidth = 400;
        int scale = 1;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size, so outWidth and outHeight are known before any
        // pixels are allocated.
        options.inJustDecodeBounds = true;
        ImageUtils.loadBitmap(this, inputUri, options);
        final int oh = options.outHeight;
        final int ow = options.outWidth;
        // sh is the height that keeps the aspect ratio at targetWidth; with ow 4000 and oh 3000 it
        // is 400 / 4000 * 3000 = 300.
        final int sh = (int) (1d * targetWidth / ow * oh);

        options.inJustDecodeBounds = false;
        options.inScaled = true;


        // Images already within 400 wide and sh tall keep scale 1.
        if (oh > sh || ow > targetWidth) {
            int halfHeight = oh / 2;
            int halfWidth = ow / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / scale) >= sh && (halfWidth / scale) >= targetWidth) {
                // Trace with ow 4000 and oh 3000: halves 2000 and 1500, scale goes 2, 4, 8, then
                // 1500 / 8 = 187 < 300 stops it at 8.
                scale *= 2;
            }
        }

        options.inSampleSize = scale;

        // The density pair rescales the subsampled decode to targetWidth wide. With ow 4000 and scale 8,
        // 3200/4000 = 0.8 turns the 500 px decode into 400 px.
        options.inDensity = ow;
        options.inTargetDensity = targetWidth * scale;

        // The second decode applies both the power-of-two subsample and the density rescale.
        sourceBitmap = ImageUtils.loadBitmap(this, inputUri, options);
        // Density 0 means the bitmap carries no density, so later drawing does not rescale it by
        // screen density.
        sourceBitmap.setDensity(0);

        int rotate;


        ExifInterface exif = null;
        Bitmap bitmap = null;
        // The URI is opened again because the EXIF data needs its own read. Above API level M
        // ExifInterface reads the stream; otherwise it reads the URI's path as a file.
        try (InputStream inputStream = getContentResolver().openInputStream(inputUri)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                exif = new ExifInterface(inputStream);

            } else {
                exif = new ExifInterface(inputUri.getPath());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // When the EXIF data cannot be read, sourceBitmap stays as decoded.
        if (exif != null) {

            int orientation = exif.getAttributeInt(StringDecoder.decode(4115188156977943106L),
                    ExifInterface.ORIENTATION_NORMAL);

            final Matrix matrix = new Matrix();
            // Leaves the block without creating a new bitmap when no transform applies.
            transform:
            {
                // Each case that needs a transform builds the matrix and breaks to the
                // createBitmap step; for example, ROTATE_270 rotates by -90 degrees.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_NORMAL:
                        // Do nothing. The original image is fine.
                        bitmap = sourceBitmap;
                        break transform;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        matrix.setRotate(rotate);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        matrix.setRotate(rotate);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = -90;
                        matrix.setRotate(rotate);
                        break;
                    // The flip and mirror cases combine a rotation with postScale(-1, 1), a
                    // horizontal mirror applied after the rotation.
                    case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                        matrix.setScale(-1, 1);
                        break;
                    case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                        matrix.setRotate(180);
                        matrix.postScale(-1, 1);
                        break;
                    case ExifInterface.ORIENTATION_TRANSPOSE:
                        rotate = 90;
                        matrix.setRotate(rotate);
                        matrix.postScale(-1, 1);
                        break;
                    case ExifInterface.ORIENTATION_TRANSVERSE:
                        rotate = -90;
                        matrix.setRotate(rotate);
                        matrix.postScale(-1, 1);
                        break;
                    default:
                        bitmap = sourceBitmap;
                        break transform;
                }


                try {
                    // The transformed copy is created with filtering on, and only after it exists
                    // is the old bitmap recycled.
                    bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
                            sourceBitmap.getHeight(), matrix, true);
                    sourceBitmap.recycle();
                } catch (OutOfMemoryError ex) {
                    ex.printStackTrace();
                }
            }

            sourceBitmap = bitmap;


        }


        // The views are bound only after the image is ready, and the first buildFilterGroup call
        // below needs the seek bars and the switch assigned here.
        strengthSeekBar = findViewById(R.id.pd);
        contrastSeekBar = findViewById(R.id.c3);
        Button confirm = (MaterialButton) findViewById(R.id.fc);
        Button cancel = (MaterialButton) findViewById(R.id.d2);
        filterView = (GPUImageView) findViewById(R.id.mr);
        grayscaleSwitch = findViewById(R.id.jl);



        // The width-to-height ratio goes to a runnable posted to the view, so it runs after the
        // view is attached.
        double r = sourceBitmap.getWidth() * 1d / sourceBitmap.getHeight();
        filterView.post(new AspectRatioRunnable(this, r));


        filterView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        filterView.setImage(sourceBitmap);
        filterView.setFilter(buildFilterGroup());


        // The listeners are attached after the first filter is set, so none of them fires before
        // the preview exists.
        filterView.setOnTouchListener(compareTouchListener);

        strengthSeekBar.setOnSeekChangeListener(seekListener);
        contrastSeekBar.setOnSeekChangeListener(seekListener);
        confirm.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
        grayscaleSwitch.setOnCheckedChangeListener(checkedListener);



        // show guide
        final SharedPreferences sharedPreferences =
                getSharedPreferences(
                        StringDecoder.decode(4115188242877289026L),
                        MODE_PRIVATE);
        // The flag defaults to true, so the guide shows on the first run. It is set to false right
        // after showing, so it appears once per install unless the preferences are cleared.
        boolean showFilterGuide =
                sharedPreferences.getBoolean(
                        StringDecoder.decode(4115188217107485250L), true);
        if (showFilterGuide) {
            // The guide is centered below the preview, hides on its own after 6000 ms and can also
            // be tapped away.
            ViewTooltip guide = ViewTooltip.on(this, filterView);
            guide.b.setAutoHide(true);
            guide.b.setDuration(6000);
            guide.b.setClickToHide(true);
            guide.b.setAlign(ViewTooltip.ALIGN.CENTER);
            guide.b.setPosition(ViewTooltip.Position.BOTTOM);
            final String filterGuide = getResources().getString(R.string.go);
            guide.b.setText(filterGuide);
            guide.b.setTextColor(Color.WHITE);
            final int colorBg = getResources().getColor(R.color.hd);
            guide.b.setColor(colorBg);
            guide.b.setCorner(12);
            guide.b.setArrowWidth(15);
            guide.b.setArrowHeight(15);
            guide.b.setDistanceWithView(0);
            guide.c();

            // save state
            final SharedPreferences.Editor editor =
                    getSharedPreferences(
                            StringDecoder.decode(4115188242877289026L), MODE_PRIVATE)
                            .edit();
            // apply() writes asynchronously. The flag is saved as soon as the guide is shown, not
            // after it is dismissed.
            editor.putBoolean(
                    StringDecoder.decode(4115188217107485250L), false);
            editor.apply();
        }


    }

    /**
     * Only onSeeking rebuilds the filter. The other two callbacks do nothing.
     */
    public OnSeekChangeListener seekListener = new OnSeekChangeListener() {
        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        }

        @Override
        public void onSeeking(SeekParams seekParams) {
            // onSeeking fires on every progress change while dragging, so the preview follows the
            // bar live.
            applyFilter(FilterActivity.this, filterView);
        }
    };

    /**
     * Pressing the preview swaps in a plain GPUImageFilter for comparison, and lifting restores the built
     * group. Returning true keeps the gesture, so ACTION_UP is delivered.
     */
    public View.OnTouchListener compareTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // A plain GPUImageFilter passes the image through unchanged, showing the
                // unfiltered source while the finger is down.
                filterView.setFilter(new GPUImageFilter());
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                applyFilter(FilterActivity.this, filterView);
            }
            return true;
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home/up goes through onBackPressed, which finishes without a result. Every item returns
        // true, marking it as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return true;
    }
}
