/*
 * Creates an instance of rawType through gson's UnsafeAllocator, so no constructor of that class
 * runs, and neither do field initializers that live in constructors. Any failure is rethrown as
 * JsonIOException with the cause kept.
 */
package unnamed

import com.google.gson.JsonIOException
import com.google.gson.internal.UnsafeAllocator
import java.lang.reflect.Type

// Makes an instance without calling a constructor (gson UnsafeAllocator).
class AllocatingFactory(@JvmField val rawType: Class<*>, @JvmField val type: Type) : ObjectFactory {
    override fun createCollection(): Any {
        try {
            return UnsafeAllocator.INSTANCE.newInstance(rawType)
        } catch (e: Exception) {
            // The message names type, not rawType, so generic arguments of a parameterized type
            // appear in it.
            throw JsonIOException(
                "Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type may fix this problem.",
                e
            )
        }
    }
}
