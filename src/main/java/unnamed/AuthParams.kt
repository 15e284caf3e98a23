package unnamed

/** What the login redirect brought back: the auth code and state, or the error code and description. */
class AuthParams(
    @JvmField val code: String?,
    @JvmField val state: String?,
    @JvmField val errorCode: String?,
    @JvmField val errorDescription: String?,
)
