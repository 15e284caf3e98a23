package unnamed

import android.content.Context
import android.os.Build

// The platform credential manager as a provider (API 34 and up): available when the
// "credential" system service exists.
class FrameworkCredProvider(@JvmField val context: Context) : CredProvider {
    override fun isAvailableOnDevice(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context.getSystemService("credential") != null
}
