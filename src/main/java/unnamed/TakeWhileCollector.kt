/*
 * Wraps a downstream collector. The constructor fixes variant and what captured holds, and emit
 * casts captured to match: a ValueRef for variant 0, an AsyncPredicate for variant 1. Variant 0
 * stores any downstream throwable before rethrowing it unchanged.
 */
package unnamed

import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

// Two collectors share this class: variant 0 records failures thrown downstream,
// variant 1 forwards values while the predicate holds and aborts otherwise.
class TakeWhileCollector : FlowCollector<Any?> {
    @JvmField
    val variant: Int

    @JvmField
    val downstream: FlowCollector<Any?>

    @JvmField
    val captured: Serializable

    constructor(downstream: FlowCollector<Any?>, failure: ValueRef) {
        variant = 0
        this.downstream = downstream
        captured = failure
    }

    constructor(predicate: AsyncPredicate, downstream: FlowCollector<Any?>) {
        variant = 1
        captured = predicate
        this.downstream = downstream
    }

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    (captured as ValueRef).value = e
                    throw e
                }
            }
            else -> {
                // Example: predicate x < 3 over 1, 2, 3, 4 emits 1 and 2, then throws at 3. The
                // failing value is never emitted, and the exception carries this collector.
                if ((captured as AsyncPredicate).invoke(value) as Boolean) {
                    downstream.emit(value)
                } else {
                    throw CollectionAborted(this)
                }
            }
        }
    }
}
