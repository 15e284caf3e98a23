package unnamed

// An array of constants whose type is known already.
class TypedArrayConstant(elements: List<ConstValue>, @JvmField val type: KotlinTypeRef) : ArrayConstant(elements, { type })
