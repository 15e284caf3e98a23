package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build

object DeviceChecks {
    /** True when the system restricts this app's background work (a background-restricted app). */
    @JvmStatic
    fun isRestricted(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        return manager.isBackgroundRestricted
    }
}
