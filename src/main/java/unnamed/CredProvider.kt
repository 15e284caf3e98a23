package unnamed

// A credential provider (androidx CredentialProvider). OEM providers are built reflectively
// with a (Context) constructor.
interface CredProvider {
    fun isAvailableOnDevice(): Boolean
}
