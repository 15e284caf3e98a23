package unnamed

import java.io.IOException
import java.util.TreeMap

// A proto message with extension fields (protobuf GeneratedMessageLite.ExtendableMessage): the
// extensions, sorted by field number, are in `extensions.fields`. writeTo writes the extensions;
// subclasses with fields of their own write those too.
open class ExtendableMessage : ProtoMessage {
    class SortedFields : TreeMap<ExtensionDescriptor, Any?>() {
        override val entries: MutableSet<MutableMap.MutableEntry<ExtensionDescriptor, Any?>>
            get() = SortedEntrySet(super.entries)
    }

    class FieldSet {
        @JvmField
        val fields = SortedFields()
    }

    @JvmField
    val extensions = FieldSet()

    fun setExtension(descriptor: ExtensionDescriptor, value: Any?) {
        extensions.fields[descriptor] = value
    }

    fun hasExtension(descriptor: ExtensionDescriptor): Boolean = extensions.fields.containsKey(descriptor)

    // An unset repeated extension reads as an empty list, an unset single one as null.
    fun getExtension(descriptor: ExtensionDescriptor): Any? =
        extensions.fields[descriptor] ?: if (descriptor.isRepeated) emptyList<Any?>() else null

    @Throws(IOException::class)
    open fun writeTo(output: CodedOutput) {
        ResourceHelper(this).writeExtensionsBefore(Int.MAX_VALUE, output)
    }
}

// A group or message value writes itself; the messages written here are ExtendableMessages.
@Throws(IOException::class)
fun ProtoMessage.writeTo(output: CodedOutput) {
    (this as ExtendableMessage).writeTo(output)
}
