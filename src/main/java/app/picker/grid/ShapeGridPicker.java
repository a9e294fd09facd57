/*
 * Connects option clicks from the grid adapter to a ShapeListener and handles the confirm choice
 * of a ChoiceDialog through confirmAction. notifyShapeSelected forwards an index to the listener
 * when one is set. confirmAction dismisses the sheet, starts an ad load with an ad unit id from
 * resources and an OptionsBinding holding this picker and the load callback, then shows a message
 * dialog built from a string resource. sheet must be assigned before confirmAction runs, since it
 * is dereferenced first.
 */
package app.picker.grid;

import android.os.RemoteException;

import com.nortator.phinsh.collagemaker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.util.AppUtils;
import ads.inject.j92;
import ads.inject.k62;
import ads.inject.qf;
import ads.inject.tf;

import java.util.Objects;

public class ShapeGridPicker implements OptionsAdapter.OptionListener {
    public AppCompatActivity activity;
    public ShapeListener listener;
    public int selected;

    public interface ShapeListener {
        void onShapeSelected(int index);
    }

    public ShapeGridPicker(AppCompatActivity activity, ShapeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public ChoiceDialog sheet;

    public ChoiceDialog.Listener confirmAction = new ChoiceDialog.Listener() {
        @Override
        public void onConfirm() {
            sheet.dismiss();

            ShapeGridPicker picker = ShapeGridPicker.this;
            String adUnitId = picker.activity.getResources().getString(R.string.ht);
            e.d.b.b.a.x.a_2 loadCallback = new e.d.b.b.a.x.a_2(picker.activity, adUnitId);

            final OptionsBinding stupidHack = new OptionsBinding(picker, loadCallback);

            AppUtils.applyRequestConfiguration();

            e.d.b.b.a.d_2 adRequest = new e.d.b.b.a.d_2.a_2().a();
            qf adInternals = loadCallback.a;
            j92 requestInternals = adRequest.a;
            Objects.requireNonNull(adInternals);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // A RemoteException from this remote call is logged by the catch below instead of
                // propagating, so the message dialog is still shown.
                adInternals.a.C3(k62.a(adInternals.b, requestInternals), new tf(stupidHack));
            } catch (RemoteException ex) {
                e.d.b.b.b.a_2.K2("#007 Could not call remote method.", ex);
            }

            AppCompatActivity p1 = picker.activity;
            String dialogMessage = p1.getResources().getString(R.string.ee);
            // Locks on the dialog class while the shared instance is fetched, its static field and
            // message are set, and it is shown, so concurrent callers cannot interleave those
            // writes.
            synchronized (e.f.a.d.e_2.class) {
                e.f.a.d.e_2 messageDialog = e.f.a.d.e_2.f(p1);
                e.f.a.d.e_2.A.l = new e.f.a.d.b_2();
                messageDialog.r = dialogMessage;
                messageDialog.s = null;
                messageDialog.i();
            }
        }
    };

    public final void notifyShapeSelected(int index) {
        ShapeListener listener = this.listener;
        // With no listener the selected index is dropped without any effect.
        if (listener != null) {
            listener.onShapeSelected(index);
        }
    }
}
