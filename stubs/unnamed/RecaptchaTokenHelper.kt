// Stand-in for the reCAPTCHA token service that Firebase Auth asks for tokens. No reCAPTCHA backend
// is reachable from here: the host that can reach one sets `fetcher`; without it every site key
// counts as unconfigured (RecaptchaConfigException), which callers treat as "no app verification".
package unnamed

class RecaptchaTokenHelper {
    @JvmField
    var fetcher: ((String?, List<String?>) -> String)? = null

    // fields: the request's own values (language, token, build type...), in the caller's order.
    fun fetch(siteKey: String?, fields: List<String?>): String {
        val source = fetcher ?: throw RecaptchaConfigException("reCAPTCHA is not configured for site key $siteKey")
        return source(siteKey, fields)
    }

    companion object {
        @JvmField
        val instance = RecaptchaTokenHelper()
    }
}
