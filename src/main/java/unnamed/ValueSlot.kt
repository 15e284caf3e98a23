package unnamed

/** A slot holding one value. */
class ValueSlot(@JvmField var value: Any?)
