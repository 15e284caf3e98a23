/*
 * Holds an annotation's class id and named arguments, and writes them as field 1 followed by
 * repeated field 2. Each Argument writes its name id as field 1 and its value message as field 2.
 * Both writeTo methods call super.writeTo last, so whatever the base class writes comes after the
 * declared fields.
 */
package unnamed

// An annotation as stored in metadata: its class id (name-table index) and named arguments.
class AnnotationProto(@JvmField val classId: Int, @JvmField val arguments: List<Argument>) : ExtendableMessage() {
    class Argument(@JvmField val nameId: Int, @JvmField val value: ArgumentProto) : ExtendableMessage() {
        override fun writeTo(output: CodedOutput) {
            ExtensionFields.writeField(output, 1, WireFieldType.INT32, nameId)
            ExtensionFields.writeField(output, 2, WireFieldType.MESSAGE, value)
            super.writeTo(output)
        }
    }

    override fun writeTo(output: CodedOutput) {
        ExtensionFields.writeField(output, 1, WireFieldType.INT32, classId)
        // Each argument is written as its own field-2 message, in list order; an empty list writes
        // no field 2.
        arguments.forEach { ExtensionFields.writeField(output, 2, WireFieldType.MESSAGE, it) }
        super.writeTo(output)
    }
}
