/*
 * Sets up a RecyclerView with a grid layout manager, its adapter and optional item spacing, using
 * settings collected in a Builder. Callers set the Builder's public fields, call build to pair
 * them with the view's context, then call apply. When spacing is on, it is converted from dp to
 * pixels and handled by GridSpacingDecoration for vertical grids or by SpacingDecoration
 * otherwise.
 */
package app.collage.grid;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerConfigurer {

    public Context context;
    public Builder config;

    public RecyclerConfigurer(Context context, Builder config) {
        this.context = context;
        this.config = config;
    }

    public void apply() {
        GridLayoutManager layoutManager = new GridLayoutManager(
                this.context,
                this.config.spanCount,
                this.config.orientation,
                false);

        this.config.recyclerView.setLayoutManager(layoutManager);
        // This tells RecyclerView that its own size does not depend on the adapter's contents.
        this.config.recyclerView.setHasFixedSize(true);
        this.config.recyclerView.setAdapter(this.config.adapter);
        if (this.config.hasSpacing) {
            // Example: 3 dp on a display with density 2.0 becomes 6 px; rounding keeps the nearest
            // whole pixel.
            int spacing = Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, this.config.spacingDp,
                    this.context.getResources().getDisplayMetrics()));
            RecyclerView.ItemDecoration decoration;

            if (this.config.orientation == RecyclerView.VERTICAL)
                decoration = new GridSpacingDecoration(this.config.spanCount, spacing, false);
            else
                decoration = new SpacingDecoration(spacing);
            // Each apply call adds another decoration, and RecyclerView adds up the offsets of all
            // decorations, so applying twice to the same view doubles the spacing.
            this.config.recyclerView.addItemDecoration(decoration);
        }
    }

    public static class Builder {

        public final Context context;
        public float spacingDp = 3;
        public int spanCount = 1;
        /**
         * Defaults are one span, horizontal, and no spacing; spacingDp only matters once
         * hasSpacing is set to true.
         */
        public int orientation = RecyclerView.HORIZONTAL;
        public boolean hasSpacing = false;
        public RecyclerView recyclerView;
        public RecyclerView.Adapter adapter;

        public Builder(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
            this.recyclerView = recyclerView;
            this.adapter = adapter;

            this.context = recyclerView.getContext();
        }

        public RecyclerConfigurer build() { return new RecyclerConfigurer(this.context, this); }
    }
}
