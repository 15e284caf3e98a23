package unnamed

// Raises the failure of a cast that cannot succeed (a listener or creator of a type this code
// never registers).
object CastFailures {
    @JvmStatic
    fun raise() {
        throw ClassCastException()
    }
}
