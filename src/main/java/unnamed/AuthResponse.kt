package unnamed

/** A token endpoint answer: the tokens, the error (NONE when there is none) and its description. */
class AuthResponse(
    val accessToken: String,
    val refreshToken: String,
    val error: ErrorType,
    val errorDescription: String,
    val tokenType: String = "",
    val expiresIn: String = "0",
)
