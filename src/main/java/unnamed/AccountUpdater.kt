package unnamed

/** Gets the user a lookup loaded for a request. */
fun interface AccountUpdater {
    fun onUserLoaded(request: AccountRequest, user: AccountUser)
}
