/*
 * Throws a NullPointerException with the caller's message when the value is null.
 */
package unnamed

object NullChecks {
    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }
}
