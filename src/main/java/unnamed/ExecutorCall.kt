/*
 * Forwards enqueue, cancel and isCanceled to delegate; enqueue hands delegate a ResourceHelper
 * built from the caller's callback and this call, not the callback itself.
 */
package unnamed

import java.util.concurrent.Executor

// A call whose callbacks run on `callbackExecutor` (retrofit ExecutorCallbackCall).
class ExecutorCall(@JvmField val callbackExecutor: Executor, @JvmField val delegate: OutgoingCall) : OutgoingCall {
    override fun enqueue(callback: ResponseCallback) {
        delegate.enqueue(ResourceHelper(callback, this, 0, false))
    }

    override fun isCanceled(): Boolean = delegate.isCanceled()

    override fun cancel() {
        delegate.cancel()
    }
}
