package unnamed

import java.lang.reflect.AccessibleObject

// Makes reflected members accessible (gson ReflectionAccessor).
class AccessHelper {
    fun makeAccessible(member: AccessibleObject) {
        member.isAccessible = true
    }

    companion object {
        @JvmField
        val INSTANCE = AccessHelper()
    }
}
