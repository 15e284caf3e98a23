// Stand-in for the reCAPTCHA SDK's scope runner: runs a block in its own coroutine scope and
// answers its outcome as a Result.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object Scopes {
    suspend fun runScoped(block: suspend CoroutineScope.() -> Any?): Result<Any?> =
        runCatching { coroutineScope(block) }
}
