package unnamed

// A request that answers once through a callback (retrofit Call).
interface OutgoingCall {
    fun enqueue(callback: ResponseCallback)

    fun isCanceled(): Boolean

    fun cancel()
}
