/*
 * Declares one loading call per kind of annotated element: classes, callables, receivers,
 * properties with their backing and delegate fields, types, type parameters, enum entries and
 * value parameters. It also declares calls for property constants and default values. Member-level
 * calls take a ProtoContainer and the member's proto, and some take an int callableKind. Type and
 * type-parameter calls take a NameTable instead.
 */
package unnamed

// Loads annotations and constants of deserialized Kotlin declarations (kotlin-reflect
// AnnotationAndConstantLoader).
interface AnnotationSource {
    fun loadClassAnnotations(container: ClassContainer): List<AnnotationInfo>

    /**
     * Like loadReceiverAnnotations, this returns a nullable list, so callers must handle null as
     * well as an empty list.
     */
    fun loadCallableAnnotations(container: ProtoContainer, proto: ProtoMessage, callableKind: Int): List<AnnotationInfo>?

    fun loadDefaultValue(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinTypeRef): Any?

    fun loadBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<AnnotationInfo>

    fun loadReceiverAnnotations(container: ProtoContainer, proto: ProtoMessage, callableKind: Int): List<AnnotationInfo>?

    fun loadDelegateFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<AnnotationInfo>

    fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameTable): List<AnnotationInfo>

    /**
     * Gives a property's constant typed by expectedType. The result is Any?, so callers must allow
     * for null.
     */
    fun loadPropertyConstant(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinTypeRef): Any?

    fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameTable): List<AnnotationInfo>

    fun loadEnumEntryAnnotations(container: ProtoContainer, proto: EnumEntryProto): List<AnnotationInfo>

    fun loadValueParameterAnnotations(
        container: ProtoContainer, callableProto: ProtoMessage, callableKind: Int, parameterIndex: Int, proto: ValueParameterProto
    ): List<AnnotationInfo>
}
