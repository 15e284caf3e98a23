// Stand-in for the Firebase Auth plugin's user-task listener (not served here): hands a user task's outcome to the Dart side.
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

public final class UserTaskListener implements OnCompleteListener<Object> {
    public final AuthUser user;
    public final Function1 onResult;

    public UserTaskListener(AuthUser user, Function1 onResult) {
        this.user = user;
        this.onResult = onResult;
    }

    /** Success: the task's result, or the user when the task has none (reload, update...). Failure: its exception. */
    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            Object result = task.getResult();
            onResult.invoke(new OutcomeResult(result != null ? result : user));
        } else {
            onResult.invoke(new OutcomeResult(new FailureResult(task.getException())));
        }
    }
}
