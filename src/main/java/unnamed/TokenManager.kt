/*
 * Exchanges an OAuth authorization code for tokens and later refreshes them, using AuthRepository
 * for the client id, a key-value store (manifestReader), the remote api and result reporting.
 * fetchToken first calls verifyAuthCode, which compares the redirect's state with the stored
 * OAUTH_INIT_STATE, then sorts the api reply into cancel, success or error. refreshToken sends the
 * value stored under REFRESH_TOKEN, and on success writes the new refresh token and an expiry time
 * back to that store.
 */
package unnamed

import java.nio.ByteBuffer

class TokenManager(val repository: AuthRepository) {

    suspend fun fetchToken(params: AuthParams): AuthResponse {
        // Missing values become empty strings and are still sent to the api instead of stopping
        // the call.
        val clientId = repository.clientId() ?: ""
        val clientSecret = repository.manifestReader.read("CLIENT_SECRET") ?: ""
        val code = params.code ?: ""
        val state = params.state ?: ""
        val nonce = generateNonce()

        // verifyAuthCode has already passed params.errorCode to emitAuthResult, so a mismatch is
        // reported a second time here, before the api is called.
        if (!verifyAuthCode(params)) {
            repository.emitAuthResult(ErrorType.SERVER_ERROR_INVALID_REQUEST.code, "state mismatch")
            return AuthResponse("", "", ErrorType.SERVER_ERROR_INVALID_REQUEST, "state mismatch")
        }

        val response = repository.api.exchange(
            clientId, clientSecret, state, code, nonce
        )
        val error = response.error
        val access = response.accessToken
        val refresh = response.refreshToken
        val errorCode = error.code

        val final = when {
            // No tokens and no error code: the user aborted the flow
            (access.isEmpty() || refresh.isEmpty()) && errorCode.isEmpty() -> {
                repository.emitAuthResult("user_cancel", "user_cancel")
                ErrorType.CLIENT_USER_CANCEL
            }

            // Only this branch stores tokens, and it returns the reply's error value unchanged.
            access.isNotEmpty() && refresh.isNotEmpty() && errorCode.isEmpty() -> {
                repository.saveToken(response)
                error
            }

            else -> {
                repository.emitAuthResult(errorCode, response.errorDescription)
                error
            }
        }

        // The reply's tokens are returned on every path, and the description comes from the chosen
        // ErrorType's message rather than from errorDescription.
        return AuthResponse(response.accessToken, response.refreshToken, final, final.message)
    }

    suspend fun refreshToken(): AuthResponse {
        val clientId = repository.clientId() ?: ""
        val clientSecret = repository.manifestReader.read("CLIENT_SECRET") ?: ""
        val refreshToken = repository.manifestReader.read("REFRESH_TOKEN").orEmpty()
        val nonce = generateNonce()
        val response = repository.api.refresh(
            clientId, clientSecret, refreshToken, nonce
        )
        val access = response.accessToken
        val refresh = response.refreshToken
        val errorCode = response.error.code

        when {
            // Success uses the same test as fetchToken, but there is no cancel branch, so every
            // other reply is reported as an error.
            access.isNotEmpty() && refresh.isNotEmpty() && errorCode.isEmpty() -> {
                repository.saveAccessToken(access)
                repository.manifestReader.write("REFRESH_TOKEN", refresh)
                // Expiry is kept in seconds: with now = 1000 and expiresIn = 3600, expiresAt is
                // 4600, stored as 8 big-endian bytes.
                val now = System.currentTimeMillis() / 1000
                val expiresAt = now + response.expiresIn.toLong()
                repository.manifestReader.writeBytes(
                    "long_EXPIRES_AT",
                    ByteBuffer.allocate(8).putLong(expiresAt).array()
                )
            }

            else -> repository.emitAuthResult(errorCode, response.errorDescription)
        }

        return AuthResponse(response.accessToken, response.refreshToken, response.error, response.errorDescription)
    }

    /** Records the redirect and tells whether its state is the one this login sent (OAuthStateHolder). */
    suspend fun verifyAuthCode(params: AuthParams): Boolean {
        repository.manifestReader.write("OAUTH_CODE", params.code)
        repository.manifestReader.write("OAUTH_CHECK_STATE", params.state)
        repository.emitAuthResult(params.errorCode, params.errorDescription)
        // A null state never matches, even when the stored initial state is also null.
        return params.state != null && params.state == repository.manifestReader.read("OAUTH_INIT_STATE")
    }
}
