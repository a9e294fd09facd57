package app.picker.grid;

/**
 * Holds the binding given at construction; the field never changes afterwards.
 */
public class OptionsBase extends e.d.b.b.a.x.b_2 {
    public final OptionsBinding options;

    public OptionsBase(OptionsBinding options) {
        this.options = options;

    }

    /** The reward selects the shape that was tapped. */
    @Override
    public void onUserEarnedReward() {
        options.owner.notifyShapeSelected(options.owner.selected);
    }
}
