package unnamed

// An unsigned constant, kept in the signed type of its width (UByte in a Byte and so on).
class UnsignedConstant private constructor(value: Any, @JvmField val classId: String) : ConstValue(value) {
    constructor(value: Byte) : this(value, "kotlin/UByte")

    constructor(value: Short) : this(value, "kotlin/UShort")

    constructor(value: Int) : this(value, "kotlin/UInt")

    constructor(value: Long) : this(value, "kotlin/ULong")

    override fun typeIn(module: ModuleInfo): KotlinTypeRef = module.typeOf(classId)
}
