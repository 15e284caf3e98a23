package unnamed

// An extension field of a proto message: its number, field type and whether it repeats;
// extensions sort by number.
class ExtensionDescriptor(
    @JvmField val number: Int,
    @JvmField val fieldType: WireFieldType,
    @JvmField val isRepeated: Boolean,
) : Comparable<ExtensionDescriptor> {
    override fun compareTo(other: ExtensionDescriptor): Int = number.compareTo(other.number)
}
