// Stand-in for Play services' availability check; the stand-in services have BaseGmsClient's version code.
package unnamed;

import android.content.Context;

public final class ServicesAvailability {
    public static final ServicesAvailability instance = new ServicesAvailability();
    public final int installedVersion = com.google.android.gms.common.internal.BaseGmsClient.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    // 0 SUCCESS, 2 SERVICE_VERSION_UPDATE_REQUIRED
    public int checkAvailability(Context context, int minVersion) {
        context.getClass();
        return installedVersion >= minVersion ? 0 : 2;
    }
}
