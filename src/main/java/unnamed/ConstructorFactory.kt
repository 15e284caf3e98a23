/*
 * Creates an instance on each call by invoking a stored no-argument constructor reflectively,
 * turning its failures into unchecked errors.
 */
package unnamed

import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

// Makes objects through a no-argument constructor (gson ConstructorConstructor, kind 7).
class ConstructorFactory(@JvmField val constructor: AccessibleObject, @JvmField val kind: Int) : ObjectFactory {
    override fun createCollection(): Any {
        // The stored object must be a Constructor; any other AccessibleObject throws
        // ClassCastException here.
        val ctor = constructor as Constructor<*>
        try {
            return ctor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $ctor with no args", e)
        } catch (e: InvocationTargetException) {
            // The constructor's own exception becomes the cause, not the reflective wrapper around
            // it.
            throw RuntimeException("Failed to invoke $ctor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }
}
