package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A flow body that emits into the collector it is given. */
fun interface Processor {
    suspend fun run(collector: EmitHandler)

    /** run(collector) in its compiled form: the result, or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun process(collector: EmitHandler, continuation: Continuation<*>): Any? =
        (suspend { run(collector) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
