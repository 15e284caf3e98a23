package unnamed

// The catch action: handles an upstream failure, and may emit into the collector.
interface ErrorAction {
    suspend fun handle(collector: ValueCollector, error: Throwable)
}
