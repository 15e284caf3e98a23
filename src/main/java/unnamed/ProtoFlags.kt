package unnamed

// Flags packed into the int `flags` of metadata protos (kotlin-reflect Flags).
object ProtoFlags {
    class BooleanFlag(@JvmField val offset: Int) {
        fun get(flags: Int): Boolean = (flags shr offset) and 1 != 0
    }

    // Annotation argument values: the value is of an unsigned type.
    @JvmField
    val IS_UNSIGNED = BooleanFlag(0)
}
