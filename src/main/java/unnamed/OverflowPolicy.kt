package unnamed

/** What a full channel buffer does with a new element. */
typealias OverflowPolicy = kotlinx.coroutines.channels.BufferOverflow
