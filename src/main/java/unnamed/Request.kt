package unnamed

import kotlinx.coroutines.channels.SendChannel

/** A collector that sends each emitted value to a channel (kotlinx SendingCollector); kind as given. */
class Request(val channel: SendChannel<Any?>, val kind: Int) : EmitHandler {
    override suspend fun emit(value: Any?) {
        channel.send(value)
    }
}
