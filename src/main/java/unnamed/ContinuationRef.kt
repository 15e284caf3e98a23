package unnamed

import kotlin.coroutines.Continuation

/** Kotlin's Continuation under the name the coroutine bodies use (Java code names Continuation itself). */
typealias ContinuationRef = Continuation<Any?>
