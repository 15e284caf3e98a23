package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Delivers signals' values to its target collector. */
class Collector(val target: EmitHandler) {
    companion object {
        /** Emits the signal's value to the collector's target; the result or COROUTINE_SUSPENDED. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun deliver(collector: Collector, signal: Signal, continuation: Continuation<*>): Any? =
            (suspend { collector.target.emit(signal.value) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
