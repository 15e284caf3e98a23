// Stand-in for the reCAPTCHA SDK's token request (a suspend lambda): asks the token service for a
// token for the site key, with the language, token and build type of the request.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TokenRequestTask(
    @JvmField val owner: Any?,
    @JvmField val language: String?,
    @JvmField val token: String?,
    @JvmField val siteKey: String?,
    @JvmField val buildType: String?,
    @JvmField val logTag: String?,
    @JvmField val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        RecaptchaTokenHelper.instance.fetch(siteKey, listOf(language, token, buildType))
}
