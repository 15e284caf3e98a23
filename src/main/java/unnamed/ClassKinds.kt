package unnamed

// Class kinds as 1-based ordinals of kotlin-reflect ClassKind.
object ClassKinds {
    const val CLASS = 1
    const val INTERFACE = 2
    const val ENUM_CLASS = 3
    const val ENUM_ENTRY = 4
    const val ANNOTATION_CLASS = 5
    const val OBJECT = 6

    @JvmStatic
    fun isKind(classInfo: ClassInfo, kind: Int): Boolean = classInfo.kind == kind
}
