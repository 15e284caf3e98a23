package unnamed

import java.util.concurrent.CancellationException

/** Thrown by a collector to end collection early; owner tells which collector threw it. */
class CollectionAborted(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    // Used for control flow only, so no stack trace is filled in.
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
