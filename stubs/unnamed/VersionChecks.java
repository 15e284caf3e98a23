// Stands in for Play services' PlatformVersion checks.
package unnamed;

import android.os.Build;

public final class VersionChecks {
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
