package unnamed

import android.os.Build
import android.view.View
import android.view.WindowInsets

// Window insets of a view (WindowInsetsCompat); the wrapper is its own `impl`.
class ViewInsetsSupport(@JvmField val insets: WindowInsets) {
    val impl: ViewInsetsSupport
        get() = this

    // Type masks as in WindowInsets.Type (8 = ime). Before API 30 only the IME is told, from the
    // bottom inset that exceeds the stable one.
    fun isVisible(type: Int): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets.isVisible(type)
        } else {
            type == 8 && insets.systemWindowInsetBottom > insets.stableInsetBottom
        }

    companion object {
        // Null while the view is not attached to a window.
        @JvmStatic
        fun rootWindowInsets(view: View): ViewInsetsSupport? = view.rootWindowInsets?.let { ViewInsetsSupport(it) }
    }
}
