package unnamed

import kotlinx.coroutines.flow.FlowCollector

// The catch action: handles an upstream failure, and may emit into the collector.
interface ErrorAction {
    suspend fun handle(collector: FlowCollector<Any?>, error: Throwable)
}
