package e.d.e.r;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Plain stand-in for the Firebase Functions call of a named function. The only functions the app
 * calls validate purchases, and this stand-in's server always refuses: the call's task fails.
 */
public final class f_2 implements Continuation<Void, Task<o>> {

    public f_2(i_2 functions, String name, Object data, m options) {
    }

    @Override
    public Task<o> then(Task<Void> context) {
        return Tasks.forException(new Exception("The purchase-validation server refused the call"));
    }
}
