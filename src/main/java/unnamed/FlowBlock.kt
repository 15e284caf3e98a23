package unnamed

import kotlinx.coroutines.channels.ProducerScope

/** The producer block of a callback flow, run with its ProducerScope as receiver. */
typealias FlowBlock<T> = suspend ProducerScope<T>.() -> Unit
