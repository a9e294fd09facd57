/*
 * Resizes host.filterView so it takes a width/height ratio within its current size, keeping it
 * horizontally centered. It reads the view's measured size, so it must run after layout. A height
 * of 0 makes asp NaN or infinite: at 0x0 neither branch runs, and at a width of 0 the view goes to
 * 0x0.
 */
package ui.aspect;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortator.phinsh.collagemaker.s.cu.FilterActivity;

public class AspectRatioRunnable implements Runnable {

    public final FilterActivity host;
    public final double ratio;

    public AspectRatioRunnable(FilterActivity host, double ratio) {

        this.host = host;
        this.ratio = ratio;

    }

    @Override
    public void run() {

        final int oWidth = host.filterView.getWidth();
        final int oHeight = host.filterView.getHeight();

        // Example: a 1000x500 view with ratio 1.0 has asp 2.0, so the height stays 500 and the
        // width becomes 500.
        double asp = ((double) oWidth) / ((double) oHeight), w, h;

        // Shrink one side so the view takes the ratio within its current size
        if (asp > ratio) {

            h = oHeight;
            w = h * ratio;

            ConstraintLayout.LayoutParams par = new ConstraintLayout.LayoutParams((int) w, (int) h);
            // Start and end are tied to the parent (id 0) to center the view horizontally. The new
            // params carry only these two constraints.
            par.endToEnd = 0;
            par.startToStart = 0;
            host.filterView.setLayoutParams(par);

        } else if (asp < ratio) {

            // Example: a 500x1000 view with ratio 1.0 has asp 0.5, so the width stays 500 and the
            // height becomes 500.
            w = oWidth;
            h = w * (1 / ratio);

            ConstraintLayout.LayoutParams par = new ConstraintLayout.LayoutParams((int) w, (int) h);
            par.endToEnd = 0;
            par.startToStart = 0;
            host.filterView.setLayoutParams(par);

        }
    }
}
