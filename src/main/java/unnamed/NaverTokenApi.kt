/*
 * Calls the token endpoint for the authorization-code grant and for refresh, sending every
 * parameter in the query string of a GET built from NaverLoginSettings.tokenBaseUrl, which is read
 * on each call. The blocking call runs on the IO dispatcher, and the JSON body is mapped to an
 * AuthResponse; connection failures and unparsable bodies become responses carrying an error type
 * instead of exceptions.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

/** Client of the Naver token endpoint (<NaverLoginSettings.tokenBaseUrl>oauth2.0/token). */
class NaverTokenApi(private val client: OkHttpClient = OkHttpClient()) {

    /**
     * Trades the authorization code, together with the state and nonce of the login, for tokens.
     */
    suspend fun exchange(clientId: String, clientSecret: String, state: String, code: String, nonce: String): AuthResponse =
        request(listOf("grant_type" to "authorization_code", "client_id" to clientId, "client_secret" to clientSecret,
            "state" to state, "code" to code, "nonce" to nonce))

    suspend fun refresh(clientId: String, clientSecret: String, refreshToken: String, nonce: String): AuthResponse =
        request(listOf("grant_type" to "refresh_token", "client_id" to clientId, "client_secret" to clientSecret,
            "refresh_token" to refreshToken, "nonce" to nonce))

    /**
     * Switching to the IO dispatcher keeps the blocking execute() off the caller's thread.
     */
    private suspend fun request(params: List<Pair<String, String>>): AuthResponse = withContext(Dispatchers.IO) {
        val url = NaverLoginSettings.tokenBaseUrl.toHttpUrl().newBuilder().addPathSegments("oauth2.0/token")
        // Values are added as query parameters, which OkHttp encodes, so characters such as & in a
        // secret stay inside their value.
        for ((k, v) in params) url.addQueryParameter(k, v)
        try {
            // Any HTTP status is parsed the same way; a missing body becomes "", which fails JSON
            // parsing and yields a parsing-fail response.
            client.newCall(Request.Builder().url(url.build()).build()).execute().use { parse(it.body?.string() ?: "") }
        } catch (e: IOException) {
            AuthResponse("", "", ErrorType.CLIENT_ERROR_CONNECTION_ERROR, e.message ?: "")
        }
    }

    /** The endpoint answers JSON: access_token, refresh_token, token_type, expires_in, or error, error_description. */
    fun parse(body: String): AuthResponse = try {
        val json = JSONObject(body)
        // optString yields "" for absent keys, so a successful answer passes an empty error code
        // to ErrorMapper.
        val error = json.optString("error")
        AuthResponse(
            json.optString("access_token"), json.optString("refresh_token"),
            ErrorMapper.fromCode(error), json.optString("error_description"),
            json.optString("token_type"), json.optString("expires_in", "0"),
        )
    } catch (e: JSONException) {
        AuthResponse("", "", ErrorType.CLIENT_ERROR_PARSING_FAIL, e.message ?: "")
    }
}
