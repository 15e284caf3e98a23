package unnamed

object ExceptionUtils {
    /** Whether exceptions get their stack traces recovered across coroutines (off). */
    @JvmField
    val mode: Boolean = false
}
