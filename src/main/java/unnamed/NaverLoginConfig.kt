package unnamed

/** The client's login configuration, read from the preference store. */
class NaverLoginConfig(private val store: ManifestReader) {
    val client = Client()

    inner class Client {
        fun clientId(): String? = store.read("CLIENT_ID")
    }

    fun callbackUrl(): String? = store.read("CALLBACK_URL")
}
