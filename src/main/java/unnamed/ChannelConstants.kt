package unnamed

/** Cell size and the answers a channel cell gives a receiver. */
object ChannelConstants {
    const val SEGMENT_SIZE: Int = 32

    /** A waiter was installed; it will be resumed. */
    @JvmField
    val SUSPEND: Any = Marker("SUSPEND")

    /** No element yet and no waiter given. */
    @JvmField
    val SUSPEND_NO_WAITER: Any = Marker("SUSPEND_NO_WAITER")

    /** This cell holds nothing for the receiver; claim the next one. */
    @JvmField
    val FAILED: Any = Marker("FAILED")

    /** A cell whose element was taken. */
    @JvmField
    val TAKEN: Any = Marker("TAKEN")

    private class Marker(val name: String) {
        override fun toString() = name
    }
}
