/*
 * Gives every item a gap of spacing on its right and bottom sides only; RecyclerConfigurer uses it
 * for layouts that are not vertical.
 */
package app.collage.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

        outRect.set(0, 0, 0, 0);
        outRect.left = 0;
        // Example: spacing 6 puts 6 px after each item and 6 px under it, and nothing before or
        // above it.
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.top = 0;
    }
}
