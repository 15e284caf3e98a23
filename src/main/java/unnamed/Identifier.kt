package unnamed

// A simple declaration name (kotlin-reflect Name).
data class Identifier(@JvmField val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmStatic
        fun of(name: String): Identifier = Identifier(name)
    }
}
