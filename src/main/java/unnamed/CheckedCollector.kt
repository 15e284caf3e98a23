package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

// The collector a flow block emits into (kotlinx SafeCollector): an emission must come from the
// coroutine that collects, and none may follow the end of the collection.
class CheckedCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val collectContext: CoroutineContext,
) : FlowCollector<Any?> {
    @JvmField
    var released = false

    override suspend fun emit(value: Any?) {
        val context = coroutineContext
        if (released || context[Job] !== collectContext[Job]) {
            throw IllegalStateException(
                "Flow invariant is violated: emission from $context, but collection runs in $collectContext"
            )
        }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
