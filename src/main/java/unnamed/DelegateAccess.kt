package unnamed

import kotlin.reflect.KProperty

// Reads a property delegated to a Lazy (kotlin's Lazy.getValue operator).
object DelegateAccess {
    @JvmStatic
    fun getValue(delegate: Lazy<*>, property: KProperty<*>): Any? = delegate.value
}
