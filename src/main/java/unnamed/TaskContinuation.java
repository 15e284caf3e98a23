package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

// A task continuation, kind 20: a message handed to the bound messaging service counts as
// delivered (-1). fail raises the IllegalStateException of an unsupported case.
public final class TaskContinuation implements Continuation<Void, Integer> {
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer then(Task<Void> task) {
        return -1;
    }

    public static void fail(String message) {
        Errors.illegalState(message);
    }
}
