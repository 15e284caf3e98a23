/*
 * Builds an empty EnumSet whose element class is the first type argument of type, throwing
 * JsonIOException when that argument is not a plain Class.
 */
package unnamed

import com.google.gson.JsonIOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet

// Makes an empty EnumSet of the element type of `type` (EnumSet<E>).
class EnumSetFactory(@JvmField val type: Type) : ObjectFactory {
    override fun createCollection(): Any {
        if (type is ParameterizedType) {
            val elementType = type.actualTypeArguments[0]
            if (elementType is Class<*>) {
                // The cast only satisfies noneOf's enum bound; the same class object is passed on.
                @Suppress("UNCHECKED_CAST")
                return EnumSet.noneOf(elementType as Class<Nothing>)
            }
        }
        // Reached for a raw EnumSet type, or when the argument is a wildcard or type variable.
        throw JsonIOException("Invalid EnumSet type: $type")
    }
}
