package unnamed

/** The login screen's state: whether a token request is running, and the token manager. */
class StateHolder(repository: AuthRepository) {
    val loading = Flag()
    val tokenManager: Lazy<TokenManager> = lazy { TokenManager(repository) }

    class Flag {
        @Volatile
        var value: Boolean = false

        fun update(value: Boolean) {
            this.value = value
        }
    }
}
