package unnamed

// A get-credential request (androidx GetCredentialRequest): the options asked for.
class CredentialQuery(@JvmField val options: List<RequestOption>)
