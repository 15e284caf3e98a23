package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects a flow and hands back the failure that came from upstream (kotlinx catchImpl); a failure
// thrown downstream, recorded by a TakeWhileCollector, or a cancellation of the collecting job
// passes through.
object FlowErrors {
    suspend fun collectCatching(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        val fromDownstream = ValueRef()
        try {
            flow.collect(TakeWhileCollector(collector, fromDownstream))
        } catch (e: Throwable) {
            val downstream = fromDownstream.value as Throwable?
            val job = coroutineContext[Job]
            if (e === downstream || (e is CancellationException && job != null && job.isCancelled)) {
                throw e
            }
            if (downstream == null) {
                return e
            }
            if (e is CancellationException) {
                downstream.addSuppressed(e)
                throw downstream
            }
            e.addSuppressed(downstream)
            throw e
        }
        return null
    }
}
