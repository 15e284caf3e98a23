package unnamed

/** Builds the login bridge's lazy parts: kind 0 the OAuth state holder, kind 1 the login config. */
class BridgeLazyInit(val bridge: NaverLoginBridge, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> OAuthStateHolder()
        else -> NaverLoginConfig(ManifestReader)
    }
}
