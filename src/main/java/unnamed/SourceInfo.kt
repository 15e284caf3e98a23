package unnamed

/** Where a declaration comes from; NONE when unknown. */
class SourceInfo(val description: String) {
    companion object {
        @JvmField
        val NONE = SourceInfo("NO_SOURCE")
    }
}
