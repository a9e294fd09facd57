package e.f.a.d;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small working replacement for the wait-dialog library the app was built with, under the short
 * names the app calls, written from the app's calls: one modal dialog with a spinner and a message.
 * {@code f(activity)} makes it the shared instance {@code A}, {@code r} is its message, {@code s}
 * its tip type ({@code null}, as the app sets it, shows the spinner; any other hides it), {@code l}
 * is told when it is dismissed, {@code i()} shows it and the static {@code g()} dismisses the
 * shared one.
 */
public class e_2 {

    public static e_2 A;

    public DialogInterface.OnDismissListener l;
    public CharSequence r;
    public Object s;

    private final Activity activity;
    Dialog dialog;

    public e_2(Activity activity) {
        this.activity = activity;
    }

    /** Dismisses the dialog shown now, if any, and makes a new one for the activity the shared one. */
    public static synchronized e_2 f(Activity activity) {
        g();
        A = new e_2(activity);
        return A;
    }

    public void i() {
        LinearLayout box = new LinearLayout(activity);
        box.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        ProgressBar spinner = new ProgressBar(activity);
        spinner.setVisibility(s == null ? View.VISIBLE : View.GONE);
        box.addView(spinner);
        TextView text = new TextView(activity);
        text.setPadding(pad, 0, 0, 0);
        text.setText(r);
        box.addView(text);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(l);
        dialog.show();
    }

    public static synchronized void g() {
        if (A != null && A.dialog != null && A.dialog.isShowing()) {
            A.dialog.dismiss();
        }
    }
}
