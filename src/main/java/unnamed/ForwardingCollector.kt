package unnamed

import kotlinx.coroutines.flow.FlowCollector

// A collector that hands every value on to a downstream collector (kind 0: as it is).
class ForwardingCollector(@JvmField val downstream: FlowCollector<Any?>, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
