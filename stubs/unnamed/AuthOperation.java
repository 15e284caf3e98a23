// Stand-in for a Firebase Auth API operation on a user. The stand-in has no backend: run() applies
// the operation to the user locally, tells the callback, and completes the task with the user.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class AuthOperation {
    public AuthApp app;
    public AccountRef user;
    public UserUpdateCallback callback;
    public Object externalCallback;

    public void attachCallback(Object callback) {
        externalCallback = CommonChecks.checkNotNull(callback);
    }

    protected abstract void apply(AccountRef user);

    public void run(TaskCompletionSource completionSource) {
        try {
            apply(user);
            callback.onUserUpdated(user);
            completionSource.setResult(user);
        } catch (RuntimeException e) {
            completionSource.setException(e);
        }
    }
}
