package unnamed

import kotlinx.coroutines.flow.FlowCollector

// distinctUntilChanged: passes a value on unless it is equivalent to the last one passed; `last`
// holds that value (UNSET before the first).
class RefTrackingCollector(
    @JvmField val last: ValueRef,
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val areEquivalent: (Any?, Any?) -> Boolean,
) : FlowCollector<Any?> {
    init {
        last.value = UNSET
    }

    override suspend fun emit(value: Any?) {
        val previous = last.value
        if (previous === UNSET || !areEquivalent(previous, value)) {
            last.value = value
            downstream.emit(value)
        }
    }

    companion object {
        private val UNSET = Any()
    }
}
