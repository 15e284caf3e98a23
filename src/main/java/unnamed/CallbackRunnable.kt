package unnamed

import java.io.IOException

// Hands a call's outcome to the callback on the callback executor: kind 0 a response (a failure
// "Canceled" if the call was canceled meanwhile), 1 a failure.
class CallbackRunnable(
    @JvmField val owner: ResourceHelper,
    @JvmField val callback: ResponseCallback,
    @JvmField val value: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        val call = owner.delegate as ExecutorCall
        when (kind) {
            0 -> if (call.delegate.isCanceled()) {
                callback.onFailure(call, IOException("Canceled"))
            } else {
                callback.onResponse(call, value as RemoteResponse)
            }
            else -> callback.onFailure(call, value as Throwable)
        }
    }
}
