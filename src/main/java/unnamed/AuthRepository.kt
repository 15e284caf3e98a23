package unnamed

import java.nio.ByteBuffer

/** The Naver login's token store over the preference store, with the token endpoint client. */
class AuthRepository(val api: NaverTokenApi = NaverTokenApi()) {
    val manifestReader = ManifestReader

    fun clientId(): String? = manifestReader.read("CLIENT_ID")

    /** Records the last login error (an empty code once a login succeeded). */
    fun emitAuthResult(code: String?, description: String?) {
        manifestReader.write("LAST_ERROR_CODE", code ?: "")
        manifestReader.write("LAST_ERROR_DESC", description ?: "")
    }

    fun saveToken(response: AuthResponse) {
        saveAccessToken(response.accessToken)
        manifestReader.write("REFRESH_TOKEN", response.refreshToken)
        val expiresAt = System.currentTimeMillis() / 1000 + (response.expiresIn.toLongOrNull() ?: 0L)
        setTokenDetails(response.tokenType, expiresAt.toString())
    }

    fun saveAccessToken(token: String) = manifestReader.write("ACCESS_TOKEN", token)

    fun setAccessToken(token: String) = saveAccessToken(token)

    /** Token type and expiry (epoch seconds; "" counts as 0). */
    fun setTokenDetails(tokenType: String, expiresAt: String) {
        manifestReader.write("TOKEN_TYPE", tokenType)
        manifestReader.writeBytes("long_EXPIRES_AT", ByteBuffer.allocate(8).putLong(expiresAt.toLongOrNull() ?: 0L).array())
    }
}
