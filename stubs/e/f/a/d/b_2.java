package e.f.a.d;

import android.content.DialogInterface;

/**
 * Part of the wait-dialog replacement (see {@link e_2}): set as the shared dialog's dismiss
 * listener, it lets go of the shared instance once that dialog is dismissed.
 */
public class b_2 implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dismissed) {
        synchronized (e_2.class) {
            if (e_2.A != null && e_2.A.dialog == dismissed) {
                e_2.A = null;
            }
        }
    }
}
