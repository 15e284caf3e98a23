package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A coroutine scope (kotlinx CoroutineScope) as the receiver of a coroutine body. */
interface ChannelSource : CoroutineScope {
    fun scopeContext(): CoroutineContext = coroutineContext
}
