package unnamed

// A deserialized annotation (kotlin-reflect AnnotationDescriptor): its type, arguments by name, source.
class AnnotationInfo(
    @JvmField val type: KotlinTypeRef,
    @JvmField val allValueArguments: Map<SymbolName, ConstValue>,
    @JvmField val source: Any?,
) {
    override fun toString(): String = "@$type$allValueArguments"
}
