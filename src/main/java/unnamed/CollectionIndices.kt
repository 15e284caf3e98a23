package unnamed

object CollectionIndices {
    @JvmStatic
    fun indicesOf(collection: Collection<*>): IntRange = 0 until collection.size
}
