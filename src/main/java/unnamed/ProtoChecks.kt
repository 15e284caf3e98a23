package unnamed

// Argument checks of the protobuf runtime (Internal.checkNotNull).
object ProtoChecks {
    @JvmStatic
    fun <T> checkNotNull(value: T?, name: String): T {
        if (value == null) {
            throw NullPointerException(name)
        }
        return value
    }
}
