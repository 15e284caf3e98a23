package unnamed

import kotlin.reflect.KProperty

// A registry whose entries are built on first use (a `by lazy` property: its delegate and property kept apart).
class StateRegistry(build: () -> Map<Any?, Any?>) {
    @JvmField
    val entriesDelegate: Lazy<Map<Any?, Any?>> = lazy(build)

    val entries: Map<Any?, Any?>
        get() = entriesDelegate.value

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(StateRegistry::entries)
    }
}
