package unnamed

// A response to a call (retrofit Response): the HTTP code and the converted body.
class RemoteResponse(@JvmField val code: Int, @JvmField val body: Any?) {
    fun isSuccessful(): Boolean = code in 200..299
}
