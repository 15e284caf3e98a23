package unnamed

// Receives the outcome of a call (retrofit Callback).
interface ResponseCallback {
    fun onResponse(call: OutgoingCall, response: RemoteResponse)

    fun onFailure(call: OutgoingCall, e: Throwable)
}
