package unnamed

// An immutable state record: three counters and two flags.
data class StateSnapshot(
    @JvmField val first: Int,
    @JvmField val second: Int,
    @JvmField val third: Int,
    @JvmField val firstFlag: Boolean,
    @JvmField val secondFlag: Boolean,
)
