package unnamed

import com.google.gson.internal.reflect.ReflectionHelper
import java.lang.reflect.AccessibleObject

// Makes reflected members accessible (gson ReflectionAccessor; gson's ReflectionHelper does the work).
class AccessHelper {
    fun makeAccessible(member: AccessibleObject) = ReflectionHelper.makeAccessible(member)

    companion object {
        @JvmField
        val INSTANCE = AccessHelper()
    }
}
