package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

object ScopeChecks {
    /** Throws the cancellation exception when the context's job is no longer active. */
    @JvmStatic
    fun ensureActive(context: CoroutineContext) = context.ensureActive()
}
