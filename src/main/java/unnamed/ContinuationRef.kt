package unnamed

import kotlin.coroutines.Continuation

/** A continuation (kotlin Continuation) under the name Java coroutine bodies use. */
interface ContinuationRef : Continuation<Any?>
