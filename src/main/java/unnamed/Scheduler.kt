package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

object Scheduler {
    /** Runs the block in the given context (withContext); the result or COROUTINE_SUSPENDED. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runIn(context: CoroutineContext, runner: BlockRunner, continuation: Continuation<*>): Any? =
        (suspend { withContext(context) { runner.run() } }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
