// Stands in for AppCompat's MenuWrapperICS: a support menu seen as a framework menu.
package unnamed

import android.content.Context
import android.view.Menu

class MenuWrapper(@JvmField val context: Context, @JvmField val menu: InternalMenu) : Menu by menu
