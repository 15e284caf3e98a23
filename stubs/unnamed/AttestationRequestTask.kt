// Stand-in for the reCAPTCHA SDK's attestation request (a suspend lambda): asks the token service
// for an attestation token for the site key, with the API key and build type of the request.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AttestationRequestTask(
    @JvmField val owner: Any?,
    @JvmField val siteKey: String?,
    @JvmField val apiKey: String?,
    @JvmField val buildType: String?,
    @JvmField val logTag: String?,
    @JvmField val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        RecaptchaTokenHelper.instance.fetch(siteKey, listOf("attestation", apiKey, buildType))
}
