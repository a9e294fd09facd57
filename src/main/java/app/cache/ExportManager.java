/*
 * Builds a BackgroundController and a CollageExporter for one collage view, and starts exports at
 * a chosen resolution. Before rendering, export turns a background that was chosen through
 * BackgroundController.apply into a transparent one. It then either renders and saves at once for
 * standard resolution, or hands the job to the exporter's own task.
 */
package app.cache;

import android.content.Context;
import android.graphics.Bitmap;

import app.collage.share.ImageUtils;
import com.nortator.phinsh.collagemaker.view.ControlsFrameLayout;

public class ExportManager {
    public final Context context;

    public final ControlsFrameLayout collage;
    public final CollageExporter exporter;
    public BackgroundController controller;

    public ExportManager(Context context, ControlsFrameLayout collage, CollageBuilder builder) {
        this.context = context;
        this.collage = collage;

        controller = new BackgroundController();
        // backgroundHost is assigned by a field initializer, and Java runs those before the
        // constructor body, so it is already non-null here.
        controller.host = backgroundHost;
        exporter = new CollageExporter(context, collage, builder, controller);
    }

    public void export(ResolutionLevel level, e.d.b.b.a.i_2 ad) {
        // apply(0) replaces a tiled background by transparency; backgrounds picked as colours or
        // patterns have active cleared and are left as they are.
        if (controller.active) {
            controller.apply(0);
        }

        CollageExporter.ExportListener listener = new CollageExporter.ExportListener() {
        };

        // Standard resolution renders here and saves in a SaveTask whose callback carries the ad
        // action. Every other level goes through ExportTask.
        if (level == ResolutionLevel.STANDARD_RESOLUTION) {
            Bitmap bitmap = exporter.renderBitmap();
            // The ad argument is wrapped first and then handed, together with the listener, to the
            // callback that SaveImageTask calls when it finishes.
            ResultHandler adAction = new ResultHandler(exporter, ad);
            DecodeHandler callback = new DecodeHandler(exporter, adAction, listener);
            new ImageUtils.SaveImageTask(exporter.context, bitmap, "Collage", callback, null).execute();
        } else {
            exporter.new ExportTask(exporter.context, level, listener).execute();
        }
    }

    public BackgroundController.BackgroundHost backgroundHost = new BackgroundController.BackgroundHost() {
        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public ControlsFrameLayout getCollageView() {
            return collage;
        }
    };
}
