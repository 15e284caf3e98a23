// Stand-in for the reCAPTCHA SDK's result mapping: the value of a success, or the failure thrown.
package unnamed

object ResultMapper {
    fun unwrap(result: Result<Any?>): Any? = result.getOrThrow()
}
