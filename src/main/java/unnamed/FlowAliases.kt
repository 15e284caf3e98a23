package unnamed

// Names the coroutine bodies use for kotlinx.coroutines types.

/** The channel a flow's values are sent to (kotlinx SendChannel). */
typealias RequestKey = kotlinx.coroutines.channels.SendChannel<Any?>

/** A flow collector that values are emitted to. */
typealias Emitter = Handler2

/** The scope a channel flow's producer runs in (kotlinx ProducerScope). */
typealias ProducerContext = ProducerScope<Any?>
