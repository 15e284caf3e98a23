package unnamed

// Receives the outcome of a call (retrofit Callback).
interface ResponseCallback {
    fun onResponse(gh: RemoteCall, xq: RemoteResponse)

    fun onFailure(gh: RemoteCall, e: Throwable)
}
