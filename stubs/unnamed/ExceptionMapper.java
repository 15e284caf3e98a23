// Stand-in for Firebase Auth's status-to-exception mapping.
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ExceptionMapper {
    private ExceptionMapper() {
    }

    /**
     * Gives ApiException, where Firebase Auth builds FirebaseAuthException subclasses.
     */
    public static Exception toException(Status status) {
        if (status.getStatusCode() == 17015 && status.getStatusMessage() == null) {
            return new ApiException(new Status(17015, "User has already been linked to the given provider.", null, null));
        }
        return new ApiException(status);
    }
}
