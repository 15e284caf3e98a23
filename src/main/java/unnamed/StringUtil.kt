package unnamed

object StringUtil {
    /** Equal texts; two nulls are equal. */
    @JvmStatic
    fun equalsText(a: String?, b: String?): Boolean = a == b
}
