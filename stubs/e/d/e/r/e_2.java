package e.d.e.r;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Plain stand-in for the Firebase Functions step that fetches a call's context: there is none. */
public final class e_2 implements Continuation<Void, Task<Void>> {

    public e_2(i_2 functions) {
    }

    @Override
    public Task<Void> then(Task<Void> ready) {
        return Tasks.forResult(null);
    }
}
