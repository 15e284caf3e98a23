// Stands in for the Kakao SDK's API 33 package-info flags.
package unnamed;

import android.content.pm.PackageManager;

public final class PackageFlagsCompat {
    public static PackageManager.PackageInfoFlags defaultFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}
