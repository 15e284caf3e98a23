package unnamed

/** Holds the OAuth state of the current login; the same state is returned until a new holder is made. */
class OAuthStateHolder {
    val generator = Generator()

    inner class Generator {
        @Volatile
        private var state: String? = null

        @Synchronized
        fun generateState(): String {
            val current = state ?: generateNonce().also { state = it; ManifestReader.write("OAUTH_INIT_STATE", it) }
            return current
        }
    }
}
