package unnamed

/** A value factory picked by kind; kind 22 gives the application context the Naver login was set up with. */
class IndexedFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        22 -> NidOAuth.applicationContext
        else -> throw IllegalArgumentException("Unknown factory kind $kind")
    }
}
