package unnamed

// A local id as a value object, equal to any other wrapper of the same id.
class IdWrapper private constructor(@JvmField val id: Int) {
    override fun equals(other: Any?): Boolean = other is IdWrapper && other.id == id

    override fun hashCode(): Int = id

    override fun toString(): String = "IdWrapper($id)"

    companion object {
        @JvmStatic
        fun wrap(id: Int): IdWrapper = IdWrapper(id)
    }
}
