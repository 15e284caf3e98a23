/*
 * Overwrites the access token, the REFRESH_TOKEN entry and the token details with empty strings.
 */
package unnamed

class TokenRefresher(val tokenStore: AuthRepository) {
    suspend fun refreshToken() {
        tokenStore.setAccessToken("")
        ManifestReader.write("REFRESH_TOKEN", "")
        tokenStore.setTokenDetails("", "")
    }
}
