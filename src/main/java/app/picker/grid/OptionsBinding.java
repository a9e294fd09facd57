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
}
