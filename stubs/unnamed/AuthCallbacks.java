// Stand-in for Firebase Auth's API call callbacks: each outcome completes the call's task.
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class AuthCallbacks {
    public final TaskCompletionSource completionSource;

    public AuthCallbacks(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    public void fail(Status status) {
        completionSource.setException(ExceptionMapper.toException(status));
    }

    public void complete() {
        completionSource.setResult(null);
    }

    public void deliverTokens(SecureTokenState tokens) {
        completionSource.setResult(tokens);
    }

    public void deliverSessionInfo(String sessionInfo) {
        completionSource.setResult(sessionInfo);
    }

    public void deliverTotpEnrollment(EnrollmentResponse response) {
        completionSource.setResult(response);
    }
}
