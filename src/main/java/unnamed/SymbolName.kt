package unnamed

/** A simple name (of an argument or enum entry). */
data class SymbolName(val name: String) {
    override fun toString() = name

    companion object {
        @JvmStatic
        fun of(name: String) = SymbolName(name)
    }
}
