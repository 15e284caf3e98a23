package unnamed

/**
 * Answers the channel's "login" call once the login finishes: success with the access token, or an
 * error with the login's error code and description. The holder keeps the outcome; later calls are ignored.
 */
class LoginResultCallback(val holder: ResultHolder, val result: MethodChannel.Result) {
    fun onSuccess(accessToken: String?) {
        synchronized(holder) {
            if (holder.value != null) return
            holder.value = accessToken ?: ""
        }
        result.success(accessToken)
    }

    fun onFailure(code: String, description: String) {
        synchronized(holder) {
            if (holder.value != null) return
            holder.value = FailureResult(IllegalStateException("$code: $description"))
        }
        result.error(code, description, null)
    }
}
