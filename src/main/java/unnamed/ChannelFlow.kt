@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

/**
 * A flow that runs its producer (collectTo) in a channel, with the fusing of context, capacity and
 * overflow policy that kotlinx.coroutines' channel flows have; create builds the fused copy.
 */
abstract class ChannelFlow<T>(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : kotlinx.coroutines.flow.internal.ChannelFlow<T>(context, capacity, onBufferOverflow) {
    abstract override suspend fun collectTo(scope: ProducerScope<T>)

    abstract override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T>

    /** collectTo(scope) in its compiled form: the result, or COROUTINE_SUSPENDED. */
    @JvmName("collectToWith")
    @Suppress("UNCHECKED_CAST")
    fun collectTo(scope: ProducerScope<T>, continuation: Continuation<*>): Any? =
        (suspend { collectTo(scope) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
