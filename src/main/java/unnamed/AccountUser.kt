package unnamed

/** A looked-up user: its sign-in provider entries, plus a flag and extra data set by the lookup. */
class AccountUser(@JvmField val localId: String, @JvmField val providerInfo: Providers?) {
    @JvmField
    var flag: Boolean? = null

    @JvmField
    var extra: AccountExtra? = null

    class Providers(@JvmField val entries: MutableList<ProviderEntry>)
}
