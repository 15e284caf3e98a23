package unnamed

/** One sign-in provider of a user, with the profile value (e.g. a display name) set for it. */
class ProviderEntry(@JvmField val providerId: String) {
    @JvmField
    var profileValue: String? = null
}
