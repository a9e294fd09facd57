/*
 * Spaces grid cells so adjacent columns end up exactly spacing apart with no gap at the outer
 * sides, and every row after the first gets spacing above it.
 */
package app.collage.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int spanCount;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildLayoutPosition(view);
        int column = position % this.spanCount;

        // With spanCount 3 and spacing 9, columns 0, 1 and 2 get left 0, 3, 6 and right 6, 3, 0,
        // so each inner gap (right of one column plus left of the next) sums to 9.
        outRect.left = column * this.spacing / this.spanCount;
        outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
        if (position >= this.spanCount) {
            outRect.top = this.spacing;
        }
    }
}
