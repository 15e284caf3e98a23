package unnamed

// One credential option of a request (androidx CredentialOption), told apart by its type string.
class RequestOption(@JvmField val type: String)
