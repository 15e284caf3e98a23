package unnamed

/** The request an account lookup belongs to. */
class AccountRequest(val localId: String)
