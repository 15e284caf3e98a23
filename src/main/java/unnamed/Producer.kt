package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// A cold flow (kotlinx Flow): each collection runs the producer into the given collector.
// `collect` is the compiled form of invokeSuspending, with an explicit continuation.
interface Producer {
    suspend fun invokeSuspending(collector: EmitHandler)

    fun collect(collector: EmitHandler, continuation: Continuation<*>): Any? {
        val block: suspend () -> Unit = { invokeSuspending(collector) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
