package unnamed

object ResultUtils {
    /** Rethrows the exception of a FailureResult; other values pass. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is FailureResult) throw result.exception
    }
}
