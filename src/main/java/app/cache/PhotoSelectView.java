/*
 * A zoomable PhotoView that, when drawing is enabled, outlines every region recorded for each
 * photo and turns a tap into a cell choice. dispatchTouchEvent stores each touch-down point and
 * invalidates. The next onDraw maps each region through matrix, picks the first one containing the
 * point, outlines it in red and reports it to the listener, or reports that no photo was touched.
 * photos, each photo's entries and the listener must be set before drawing is enabled.
 */
package app.cache;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.nortator.phinsh.collagemaker.view.EditorActivity;

import java.util.ArrayList;

public class PhotoSelectView extends com.github.chrisbanes.photoview.PhotoView {

    public ArrayList<ImageItem2> photos;

    public boolean drawEnabled;

    /**
     * Set on the canvas for drawing and also used to map regions for hit testing, so outlines and
     * taps share one transform.
     */
    public Matrix matrix = new Matrix();
    public Paint paint;
    public RectF rect = new RectF();

    // activate handler for detected selection point
    public PhotoClickListener clickListener;
    public boolean touchPending;    // set on touch down while drawing is enabled
    /**
     * Raw view coordinates of the last touch-down, compared against the mapped region bounds.
     */
    public float touchX, touchY;

    public interface PhotoClickListener {
    }

    public PhotoSelectView(Context context) {
        super(context);

        // Without this the view can skip onDraw, and no outlines would be drawn.
        setWillNotDraw(false);
        // disables hardware acceleration
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        setMaximumScale(4);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Records the point and still passes the event on, so zooming and panning keep working.
        if (event.getAction() == MotionEvent.ACTION_DOWN && drawEnabled) {
            touchPending = true;
            touchX = event.getX();
            touchY = event.getY();

            invalidate();
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // execute the draw sequence only if enabled

        if (drawEnabled) {
            // first pass: draw only outlines
            canvas.setMatrix(matrix);
            paint.setColor(0xFFF7683B);
            paint.setStrokeWidth(5);

            {
                for (ImageItem2 photo : photos) {
                    for (PhotoRegion region : photo.entries) {
                        canvas.drawRect(region.bounds, paint);
                    }
                }
            }

            // second pass: highlight the cell at the touch point

            if (touchPending) {
                paint.setColor(0xFFFF0000);
                paint.setStrokeWidth(10);

                boolean found = false;
                // Only the first region that contains the touch is chosen; the labelled break ends
                // the search across all photos.
                BoundsGrid:
                for (ImageItem2 photo : photos) {
                    {
                        for (PhotoRegion region : photo.entries) {
                            RectF smallBounds = region.bounds;
                            matrix.mapRect(rect, smallBounds);

                            boolean contains = rect.contains(touchX, touchY);

                            if (contains) {
                                canvas.drawRect(
                                        smallBounds.left + 2.5f,
                                        smallBounds.top + 2.5f,
                                        smallBounds.right - 2.5f,
                                        smallBounds.bottom - 2.5f,
                                        // inset the highlight inside the cell bounds
                                        paint);

                                // dispatch the chosen cell
                                ((EditorActivity.EditorPhotoListener) clickListener).switchGrid(photo, region);
                                found = true;
                                break BoundsGrid;
                            }
                        }
                    }
                }
                if (!found) {
                    // no photo at the touch point
                    ((EditorActivity.EditorPhotoListener) clickListener).onNoPhotoTouched();
                }
                // Cleared so a later redraw does not report the same touch again.
                touchPending = false;
            }
        }
    }

    public void setOnPhotoClickListener(PhotoSelectView.PhotoClickListener listener) {
        clickListener = listener;
    }

    /**
     * Zooming is switched on in both cases; the coordinates are reset, but touchPending is left
     * unchanged.
     */
    public void setShouldDraw(boolean enabled) {
        setZoomable(true);

        drawEnabled = enabled;

        touchX = 0;
        touchY = 0;
        invalidate();
    }
}
