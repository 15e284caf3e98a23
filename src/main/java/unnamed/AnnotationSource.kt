package unnamed

// Loads annotations and constants of deserialized Kotlin declarations (kotlin-reflect
// AnnotationAndConstantLoader); `i` is the callable kind, i1 the parameter index.
interface AnnotationSource {
    fun loadClassAnnotations(ml: ClassContainer): List<AnnotationInfo>

    fun loadCallableAnnotations(ol: ProtoContainer, h1: ProtoMessage, i: Int): List<AnnotationInfo>?

    fun loadDefaultValue(ol: ProtoContainer, nk: PropertyProto, bw: KotlinTypeRef): Any?

    fun loadBackingFieldAnnotations(ol: ProtoContainer, nk: PropertyProto): List<AnnotationInfo>

    fun loadReceiverAnnotations(ol: ProtoContainer, h1: ProtoMessage, i: Int): List<AnnotationInfo>?

    fun loadDelegateFieldAnnotations(ol: ProtoContainer, nk: PropertyProto): List<AnnotationInfo>

    fun loadTypeAnnotations(xk: TypeProto, z: NameTable): List<AnnotationInfo>

    fun loadPropertyConstant(ol: ProtoContainer, nk: PropertyProto, bw: KotlinTypeRef): Any?

    fun loadTypeParameterAnnotations(cl: TypeParameterProto, z: NameTable): List<AnnotationInfo>

    fun loadEnumEntryAnnotations(ol: ProtoContainer, ak: EnumEntryProto): List<AnnotationInfo>

    fun loadValueParameterAnnotations(
        ol: ProtoContainer, h1: ProtoMessage, i: Int, i1: Int, fl: ValueParameterProto
    ): List<AnnotationInfo>
}
