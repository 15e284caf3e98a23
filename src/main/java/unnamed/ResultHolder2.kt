package unnamed

/** A slot holding one value. */
class ResultHolder2(@JvmField var value: Any?)
