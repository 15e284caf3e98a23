package unnamed

/** The scope of a channel producer: a coroutine scope with the channel it sends to. */
typealias ProducerScope<T> = kotlinx.coroutines.channels.ProducerScope<T>
