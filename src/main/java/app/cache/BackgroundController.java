/*
 * Switches the collage view's background between a repeating tile and a transparent fill. It
 * reaches the view through a host that supplies the context and the view, so host must be set
 * before apply is called. The active flag marks a background chosen through apply, which
 * ExportManager checks before exporting.
 */
package app.cache;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import app.photo.collage.editor.util.image.TiledDrawable;
import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.view.ControlsFrameLayout;

public class BackgroundController {
    public int color = Color.WHITE;
    public boolean active;

    public BackgroundHost host;

    // mode 1 shows the tiled pattern, any other mode a transparent background
    public void apply(int mode) {
        // The colour and pattern pickers in TextToolController clear active again, so only
        // backgrounds set here are re-applied at export; colour 0 is fully transparent.
        active = true;
        color = 0;

        if (mode == 1) {
            Drawable bgTile = AppCompatResources.getDrawable(host.getContext(), R.drawable.hx);
            TiledDrawable bgTiledDrawable = new TiledDrawable(bgTile, Shader.TileMode.REPEAT);
            host.getCollageView().setBackground(bgTiledDrawable);
        } else {
            host.getCollageView().setBackgroundColor(color);
        }
    }

    public interface BackgroundHost {
        Context getContext();

        ControlsFrameLayout getCollageView();
    }
}
