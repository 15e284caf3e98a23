package unnamed

// A collector that hands every value on to a downstream collector (kind 0: as it is).
class ForwardingCollector(@JvmField val downstream: ValueCollector, @JvmField val kind: Int) : ValueCollector {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
