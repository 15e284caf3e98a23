package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow

/** A channel flow of any values whose producer can be run with an explicit continuation. */
abstract class ProducerFlow(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) :
    ChannelFlow<Any?>(context, capacity, onBufferOverflow) {

    /** collectTo(scope) in its compiled form: the result, or COROUTINE_SUSPENDED. */
    @JvmName("collectToWith")
    @Suppress("UNCHECKED_CAST")
    fun collectTo(scope: ProducerContext, continuation: Continuation<*>): Any? =
        (suspend { collectTo(scope) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
