package unnamed

import kotlinx.coroutines.flow.FlowCollector

// The block of a flow built with flow { }: it emits into the collector it is run with.
fun interface SuspendInvoker {
    suspend fun invoke(collector: FlowCollector<Any?>)
}
