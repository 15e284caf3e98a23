package unnamed

import kotlin.coroutines.Continuation

object ContinuationFactory {
    /** A waiter that resumes the given continuation. */
    @JvmStatic
    fun getOrCreateCancellable(continuation: Continuation<Any?>): CellWaiter = CellWaiter(continuation)
}
