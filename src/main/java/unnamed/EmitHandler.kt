package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

// A flow collector (kotlinx FlowCollector). `handle` is emit in its compiled form, taking the
// caller's continuation and answering COROUTINE_SUSPENDED or the result.
interface EmitHandler : FlowCollector<Any?> {
    fun handle(value: Any?, continuation: Continuation<*>): Any? {
        val block: suspend () -> Unit = { emit(value) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
