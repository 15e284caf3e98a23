package unnamed

/** A class by its qualified name. */
data class ClassRef(val fqName: String) {
    override fun toString() = fqName
}
