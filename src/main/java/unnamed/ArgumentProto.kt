/*
 * Holds one annotation argument value and writes it as a message. Field 1 is the type's ordinal,
 * followed by fields 2 to 7 for the scalar and name-table values. The nested annotation goes out
 * as field 8 only for ANNOTATION, each array element as a repeated field 9, and then flags and the
 * array dimension count. writeField is called for every scalar field whatever the type, with its
 * zero default when unused.
 */
package unnamed

// An annotation argument value as stored in metadata (Annotation.Argument.Value): `type` says which
// of the value fields holds it; strings, class ids and enum entry names are name-table indices.
class ArgumentProto(@JvmField val type: ArgumentType) : ExtendableMessage() {
    @JvmField
    var flags = 0

    @JvmField
    var intValue = 0L

    @JvmField
    var floatValue = 0f

    @JvmField
    var doubleValue = 0.0

    @JvmField
    var stringValue = 0

    @JvmField
    var classId = 0

    @JvmField
    var enumValueId = 0

    /**
     * As a lateinit property, reading it before assignment throws. That is why writeTo reads it
     * only when type is ANNOTATION.
     */
    lateinit var annotation: AnnotationProto

    @JvmField
    var arrayElements: List<ArgumentProto> = emptyList()

    @JvmField
    var arrayDimensionCount = 0

    override fun writeTo(output: CodedOutput) {
        // The type is stored by its ordinal, so reordering ArgumentType's entries changes the
        // number written. For example, STRING currently writes 8.
        ExtensionFields.writeField(output, 1, WireFieldType.ENUM, type.ordinal)
        ExtensionFields.writeField(output, 2, WireFieldType.SINT64, intValue)
        ExtensionFields.writeField(output, 3, WireFieldType.FLOAT, floatValue)
        ExtensionFields.writeField(output, 4, WireFieldType.DOUBLE, doubleValue)
        ExtensionFields.writeField(output, 5, WireFieldType.INT32, stringValue)
        ExtensionFields.writeField(output, 6, WireFieldType.INT32, classId)
        ExtensionFields.writeField(output, 7, WireFieldType.INT32, enumValueId)
        if (type == ArgumentType.ANNOTATION) {
            ExtensionFields.writeField(output, 8, WireFieldType.MESSAGE, annotation)
        }
        arrayElements.forEach { ExtensionFields.writeField(output, 9, WireFieldType.MESSAGE, it) }
        ExtensionFields.writeField(output, 10, WireFieldType.INT32, flags)
        ExtensionFields.writeField(output, 11, WireFieldType.INT32, arrayDimensionCount)
        super.writeTo(output)
    }
}
