package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.view.ActionMode

// Four roles over the fields first..fourth, picked by kind:
// 0 classes not found in a module (first: the stand-in classes made so far, by class id);
// 1 action-mode callback wrapper (first framework callback, second context, third the modes
//   handed out, fourth the menu cache);
// 2 message channel (first name, second messenger, third codec);
// 3 messaging service starter (first: whether the app holds WAKE_LOCK, once checked).
class RecordHolder(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var fourth: Any?,
) {
    // Kind 0: a class without constructors, made once per id (kotlin-reflect NotFoundClasses).
    fun getClass(classId: String): ClassInfo {
        @Suppress("UNCHECKED_CAST")
        val classes = first as MutableMap<String, ClassInfo>
        return classes.getOrPut(classId) { ClassInfo(classId, ClassKinds.CLASS) }
    }

    // Kind 1: the framework mode for a support mode. A ModeHandle is a framework mode itself; the
    // modes handed out are kept in `third`.
    fun wrapMode(mode: ModeHandle): ActionMode {
        @Suppress("UNCHECKED_CAST")
        val modes = third as MutableList<Any?>
        if (!modes.contains(mode)) {
            modes.add(mode)
        }
        return mode
    }

    // Kind 3.
    fun hasWakeLockPermission(context: Context): Boolean {
        if (first == null) {
            first = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") ==
                PackageManager.PERMISSION_GRANTED
        }
        return first as Boolean
    }

    companion object {
        private var starter: RecordHolder? = null

        // The messaging service starter (kind 3).
        @JvmStatic
        @Synchronized
        fun getInstance(): RecordHolder {
            return starter ?: RecordHolder(3, null, null, null, null).also { starter = it }
        }
    }
}
