package unnamed

// Receives the outcome of a call (retrofit Callback).
interface ResponseCallback {
    fun onResponse(gh: OutgoingCall, xq: RemoteResponse)

    fun onFailure(gh: OutgoingCall, e: Throwable)
}
