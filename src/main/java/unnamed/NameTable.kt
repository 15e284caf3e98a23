package unnamed

// The string table of a metadata proto (kotlin-reflect NameResolver): plain strings and class ids by index.
class NameTable(@JvmField val strings: List<String>, @JvmField val classNames: List<String>) {
    fun getString(index: Int): String = strings[index]

    fun getQualifiedClassName(index: Int): String = classNames[index]
}
