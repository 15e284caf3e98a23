package unnamed

import android.graphics.Path

// Content that changes a path in place (Lottie PathContent modifiers, e.g. trim paths).
interface PathModifier {
    fun applyToPath(path: Path)
}
