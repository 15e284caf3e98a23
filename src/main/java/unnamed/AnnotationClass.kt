package unnamed

/** An annotation class; its default type is named by its class. */
class AnnotationClass(val classRef: ClassRef) {
    fun defaultType(): ClassRef = classRef
}
