/*
 * A dialog for picking a custom width/height ratio with a seek bar. It draws a live preview into a
 * square bitmap and reports the chosen value to the host activity. onCreateDialog creates the
 * bitmap, canvas and paint before the first drawPreview, and seekListener redraws on each move.
 * onAttach requires the host context to implement RatioCallback, and onDetach clears that
 * reference. The positive button sends the seek bar's current float.
 */
package ui.ratio;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.nortator.phinsh.collagemaker.R;
import com.warkiz.widget.IndicatorSeekBar;

import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import app.text.StringDecoder;

public class RatioDialogFragment extends DialogFragment {

    static {
        StringDecoder.decode(4115186550660174402L);
    }

    /**
     * This is the side length in pixels of the preview bitmap. drawPreview's coordinates also use
     * it, so changing it after the bitmap exists puts the two out of step.
     */
    public float previewSize = 120;
    public RatioCallback listener;
    public Paint paint;
    /**
     * canvas and paint are only set in onCreateDialog. Calling drawPreview before that fails on a
     * null canvas.
     */
    public Canvas canvas;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder dlg = new AlertDialog.Builder(getContext());
        final LinearLayout layout = (LinearLayout) requireActivity().getLayoutInflater().inflate(R.layout.bn, null);
        final ImageView view = (ImageView) layout.findViewById(R.id.l7);
        final IndicatorSeekBar seekBar = (IndicatorSeekBar) layout.findViewById(R.id.l8);

        // The seek value keeps two decimals. The same float is the ratio drawn by drawPreview and
        // the one passed to onRatioConfirmed.
        seekBar.setDecimalScale(2);

        final Bitmap canvasBitmap = Bitmap.createBitmap((int) previewSize, (int) previewSize, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(canvasBitmap);
        paint = new Paint();
        paint.setColor(Color.BLACK);

        view.setImageBitmap(canvasBitmap);

        // This draws the initial value so the preview matches the seek bar before it is touched.
        drawPreview(seekBar.getProgressFloat());

        seekBar.setOnSeekChangeListener(seekListener);
        dlg.setView(layout);

        dlg.setPositiveButton(R.string.g3, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The value is read when the button is pressed, not taken from the last seek
                // event.
                listener.onRatioConfirmed(seekBar.getProgressFloat());
            }
        });

        // With no handler, this button only closes the dialog.
        dlg.setNegativeButton(R.string.bb, null);

        return dlg.create();
    }

    /**
     * This is a field initializer, so the listener exists before onCreateDialog registers it. Only
     * onSeeking does anything.
     */
    public OnSeekChangeListener seekListener = new OnSeekChangeListener() {
        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        }

        @Override
        public void onSeeking(SeekParams seekParams) {
            drawPreview(seekParams.progressFloat);
        }
    };

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment with commit() and swallows IllegalStateException. A show after state
        // is saved then does nothing instead of crashing.
        try {

            manager.beginTransaction().add(this, tag).commit();

        } catch (IllegalStateException e) {
        }
    }

    // Draws a black rectangle with the given width/height ratio, centered on white
    public final void drawPreview(float progress) {

        float top = 0, left = 0, bottom, right;

        // A ratio of 1 or more fills the full width and is centered vertically at height
        // previewSize/progress. Example at 120: progress 2 gives top 30 and bottom 90, a 120x60
        // rectangle.
        if (progress >= 1) {
            right = previewSize;
            bottom = previewSize / (progress * 2) + previewSize / 2;
            top = previewSize / 2 - (previewSize / (progress * 2));
        }
        else {
            // A ratio below 1 fills the full height at width previewSize*progress. Example at 120:
            // progress 0.5 gives left 30 and right 90. Progress 0 gives a zero-width rectangle.
            bottom = previewSize;
            right = progress * previewSize / 2 + previewSize / 2;
            left = previewSize / 2 - (previewSize * progress / 2);
        }

        // The same bitmap is reused for every redraw, so it is cleared to white first.
        canvas.drawColor(Color.WHITE);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host does not implement RatioCallback, attaching throws a RuntimeException whose
        // message starts with the context's toString.
        if (context instanceof RatioCallback)
            listener = (RatioCallback) context;
        else
            throw new RuntimeException(context.toString() + StringDecoder.decode(4115186250012463682L));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after it detaches.
        listener = null;
    }

    /**
     * The host activity implements this. It receives the seek value as width divided by height, as
     * drawPreview draws it.
     */
    public interface RatioCallback {
        void onRatioConfirmed(float aspectRatio);
    }
}
