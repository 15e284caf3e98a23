package unnamed

// Maps outside ids to local ids, numbered from 0 in order of first use; the same id always maps the same.
object IdMapper {
    private val ids = HashMap<Int, Int>()

    @JvmStatic
    @Synchronized
    fun map(i: Int): Int = ids.getOrPut(i) { ids.size }
}
