package unnamed

/** The account service an account lookup was sent to, by its base URL. */
class AuthApi(val baseUrl: String)
