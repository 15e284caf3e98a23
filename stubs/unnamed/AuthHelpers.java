// Stand-in for Play services/Firebase Auth helpers: default API metadata, MFA enrollment conversion.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AuthHelpers {
    private AuthHelpers() {
    }

    public static ApiMetadataInfo defaultApiMetadata() {
        return new ApiMetadataInfo(null);
    }

    // the stand-in keeps each enrollment as its own multi-factor info
    public static List toMultiFactorInfoList(List enrollments) {
        return enrollments == null ? new ArrayList() : new ArrayList(enrollments);
    }
}
