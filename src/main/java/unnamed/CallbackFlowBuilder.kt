/*
 * Runs a producer block against a channel scope and then checks that the block left the channel
 * closed for sending. If the block returned while the channel was still open, the flow fails with
 * an IllegalStateException carrying the awaitClose guidance.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

public class CallbackFlowBuilder<T>(
    block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    val block: suspend ProducerScope<T>.() -> Unit = block

    /**
     * Runs the block to completion on the given scope before checking it, so the check only
     * happens after the block returns.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        this.block.invoke(scope);
        // The block has to stay suspended in awaitClose, so the channel is already closed once it returns.
        if (scope.channel.isClosedForSend) {
            return;
        }
        error("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.");
    }

    /**
     * Builds a new instance that shares this block but uses the given context, capacity and
     * overflow policy. This instance is left unchanged.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> {
        return CallbackFlowBuilder(this.block, context, capacity, onBufferOverflow);
    }

    override fun toString(): String {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
