package unnamed

// A class id: the package key that selects the tree nodes, and the class name inside it.
class ResolveRequest(private val key: String, @JvmField val name: String) {
    fun getKey(): String = key

    override fun equals(other: Any?): Boolean = other is ResolveRequest && other.key == key && other.name == name

    override fun hashCode(): Int = key.hashCode() * 31 + name.hashCode()

    override fun toString(): String = "$key/$name"
}
