package unnamed

object ResultUtils {
    /** Rethrows the exception of a FailureResult; other values pass (Checks.throwOnFailure). */
    @JvmStatic
    fun throwOnFailure(result: Any?) = Checks.throwOnFailure(result)
}
