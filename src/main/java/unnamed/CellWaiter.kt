package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Job

/**
 * A receiver waiting in a channel cell (the cancellable continuation role). It is resumed once with
 * the element (or a FailureResult); getResult gives the value at once if it is already there,
 * otherwise COROUTINE_SUSPENDED, and the delegate is resumed later.
 */
class CellWaiter(private val delegate: Continuation<Any?>) {
    private val state = AtomicReference<Any?>(UNDECIDED)

    fun resume(value: Any?, onCancellation: Any?) = resumeWith(value)

    fun resumeWith(value: Any?) {
        while (true) {
            val current = state.get()
            when {
                current === UNDECIDED -> if (state.compareAndSet(UNDECIDED, Box(value))) return
                current === SUSPENDED -> if (state.compareAndSet(SUSPENDED, DONE)) {
                    delegate.resumeWith(if (value is FailureResult) Result.failure(value.exception) else Result.success(value))
                    return
                }
                else -> return
            }
        }
    }

    fun getResult(): Any? {
        if (state.compareAndSet(UNDECIDED, SUSPENDED)) return COROUTINE_SUSPENDED
        val current = state.get()
        if (current is Box) {
            Checks.throwOnFailure(current.value)
            return current.value
        }
        return COROUTINE_SUSPENDED
    }

    /** When the receiver's job is cancelled while waiting, the cell is given up and the receiver resumed with the cause. */
    fun invokeOnCancellation(segment: Segment, index: Int) {
        delegate.context[Job]?.invokeOnCompletion { cause ->
            if (cause != null && segment.cells.compareAndSet(index, this, ChannelConstants.FAILED)) {
                resumeWith(FailureResult(cause))
            }
        }
    }

    /** Gives up the waiter after a failure: it will not be resumed any more. */
    fun releaseClaimed() {
        state.set(DONE)
    }

    private class Box(val value: Any?)

    private companion object {
        val UNDECIDED = Any()
        val SUSPENDED = Any()
        val DONE = Any()
    }
}
