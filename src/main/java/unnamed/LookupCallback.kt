package unnamed

/** Gets the answer of an account lookup, or its failure message. */
interface LookupCallback {
    fun onSuccess(result: LookupResult)
    fun onFailure(message: String)
}
