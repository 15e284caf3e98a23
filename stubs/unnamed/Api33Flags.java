// Stands in for the Kakao SDK's API 33 flags: default-category activities, and signing certificates.
package unnamed;

import android.content.pm.PackageManager;

public final class Api33Flags {
    public static PackageManager.ResolveInfoFlags resolveFlags() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static PackageManager.PackageInfoFlags packageFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES);
    }
}
