package app.picker.grid;

/**
 * Pairs a picker with a holder; both references are fixed once constructed.
 */
public class OptionsBinding extends e.d.b.b.a.x.c_2 {
    public final ShapeGridPicker owner;
    public final e.d.b.b.a.x.a_2 holder;

    public OptionsBinding(ShapeGridPicker owner, e.d.b.b.a.x.a_2 holder) {
        this.owner = owner;
        this.holder = holder;
    }

    /** The wait dialog closes, and the loaded ad is shown; its reward goes to an OptionsBase. */
    @Override
    public void onRewardedAdLoaded() {
        e.f.a.d.e_2.g();
        holder.show(owner.activity, new OptionsBase(this));
    }

    /** No ad to show: the wait dialog closes, and the shape stays locked. */
    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        e.f.a.d.e_2.g();
    }
}
