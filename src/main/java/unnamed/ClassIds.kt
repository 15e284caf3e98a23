/*
 * Resolves a name-table index to a qualified class name string.
 */
package unnamed

object ClassIds {
    @JvmStatic
    fun classIdOf(names: NameTable, index: Int): String = names.getQualifiedClassName(index)
}
