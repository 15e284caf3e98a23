package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// A flow collector (kotlinx FlowCollector). `handle` is emit in its compiled form, taking the
// caller's continuation and answering COROUTINE_SUSPENDED or the result.
interface Handler2 : ValueCollector {
    fun handle(value: Any?, continuation: Continuation<*>): Any? {
        val block: suspend () -> Unit = { emit(value) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
