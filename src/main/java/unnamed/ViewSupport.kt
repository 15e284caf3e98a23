package unnamed

import android.view.View
import android.view.ViewPropertyAnimator
import java.util.WeakHashMap

// View helpers (androidx ViewCompat): one property animator per view, kept while the view lives.
object ViewSupport {
    @JvmField
    val animatorMap = WeakHashMap<View, ViewPropertyAnimator>()

    @JvmStatic
    fun animate(view: View): ViewPropertyAnimator = animatorMap.getOrPut(view) { view.animate() }
}
