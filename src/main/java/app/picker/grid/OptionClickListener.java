/*
 * Handles a tap on a shape grid cell. It stores the tapped image id as the picker's selection,
 * then either passes the shape on or blocks it behind a gate. The adapter's listener is cast to
 * ShapeGridPicker, so it must be one. Ids that pass the j check against DIALOG_LOCKED_IDS open a
 * ChoiceDialog when premium is off. Ids that pass it against PREMIUM_LOCKED_IDS open
 * PremiumActivity. Every other id is selected at once.
 */
package app.picker.grid;

import android.content.Intent;
import android.view.View;

import billing.state.BillingFlags;
import com.nortator.phinsh.collagemaker.premium.PremiumActivity;
import app.text.StringDecoder;

/**
 * One instance is made per bind, and it keeps the position it was bound with.
 */
public class OptionClickListener implements View.OnClickListener {
    public final OptionsAdapter adapter;
    public final int position;

    public OptionClickListener(OptionsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        OptionsAdapter.OptionListener listener = adapter.listener;
        // The id is read from the adapter's current imageIds when the tap happens, not copied when
        // the cell was bound.
        int imageId = adapter.imageIds[position];

        ((ShapeGridPicker) listener).selected = imageId;
        // selected is stored before any branch runs, so a locked tap that only opens the dialog
        // still leaves it set. OptionsBase's reward later reads selected. Premium is read once per
        // tap.
        boolean premium = BillingFlags.premiumActive;
        // Locked items are only selected directly with premium; otherwise they open the unlock dialog or the premium screen
        if (e.d.b.b.b.a_2.j(IconIds.DIALOG_LOCKED_IDS, imageId)) {
            if (premium)
                ((ShapeGridPicker) listener).notifyShapeSelected(((ShapeGridPicker) listener).selected);
            else {
                ((ShapeGridPicker) listener).sheet = new ChoiceDialog();
                ((ShapeGridPicker) listener).sheet.show(((ShapeGridPicker) listener).activity.getSupportFragmentManager(), StringDecoder.decode(4115187821970494018L));
                ((ShapeGridPicker) listener).sheet.listener = ((ShapeGridPicker) listener).confirmAction;
            }
        }
        else if (e.d.b.b.b.a_2.j(IconIds.PREMIUM_LOCKED_IDS, ((ShapeGridPicker) listener).selected)) {
            // This branch tests the stored selected, which equals imageId here. DIALOG_LOCKED_IDS
            // is checked first, so an id in both lists takes the dialog path.
            if (premium)
                ((ShapeGridPicker) listener).notifyShapeSelected(((ShapeGridPicker) listener).selected);
            else {
                // Without premium the tap only opens PremiumActivity. The shape is not passed on.
                Intent intent = new Intent(((ShapeGridPicker) listener).activity, PremiumActivity.class);
                ((ShapeGridPicker) listener).activity.startActivity(intent);
            }
        }
        else
            ((ShapeGridPicker) listener).notifyShapeSelected(((ShapeGridPicker) listener).selected);
    }
}
