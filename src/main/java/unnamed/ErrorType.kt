/*
 * Pairs each error's wire code with a default message; ErrorMapper.fromCode returns the first
 * entry whose code equals the given string, so codes have to stay distinct.
 */
package unnamed

/** Naver OAuth error codes with their default messages; NONE has an empty code. */
enum class ErrorType(val code: String, val message: String) {
    NONE("", ""),
    SERVER_ERROR_INVALID_REQUEST("invalid_request", "The request is missing a parameter or is malformed."),
    SERVER_ERROR_UNAUTHORIZED_CLIENT("unauthorized_client", "The client is not authorized to request a token."),
    SERVER_ERROR_ACCESS_DENIED("access_denied", "The resource owner or server denied the request."),
    SERVER_ERROR_INVALID_SCOPE("invalid_scope", "The requested scope is invalid."),
    SERVER_ERROR_SERVER_ERROR("server_error", "The server met an unexpected condition."),
    SERVER_ERROR_TEMPORARILY_UNAVAILABLE("temporarily_unavailable", "The server is temporarily unavailable."),
    CLIENT_ERROR_PARSING_FAIL("parsing_fail", "The server answer could not be parsed."),
    CLIENT_ERROR_CONNECTION_ERROR("connection_error", "The server could not be reached."),
    CLIENT_ERROR_NO_LOGIN_INTENT("no_login_intent", "No login screen could be opened."),
    CLIENT_USER_CANCEL("user_cancel", "The user cancelled the login."),
    /**
     * Its code equals its own name, so looking up that string gives the same entry that an unknown
     * or null code falls back to.
     */
    ERROR_NO_CATAGORIZED("ERROR_NO_CATAGORIZED", "Unknown error."),
}
