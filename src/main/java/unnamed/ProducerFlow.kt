package unnamed

/** The project's channel flow of any values, under the name the coroutine bodies use. */
typealias ProducerFlow = ChannelFlow<Any?>
