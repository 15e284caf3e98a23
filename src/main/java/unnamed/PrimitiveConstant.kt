/*
 * Wraps a Float, Double or Boolean value, and resolves its type in a module from the matching
 * fixed class id.
 */
package unnamed

// A Float, Double or Boolean constant.
class PrimitiveConstant private constructor(value: Any, @JvmField val classId: String) : ConstValue(value) {
    constructor(value: Float) : this(value, "kotlin/Float")

    constructor(value: Double) : this(value, "kotlin/Double")

    constructor(value: Boolean) : this(value, "kotlin/Boolean")

    override fun typeIn(module: ModuleInfo): KotlinTypeRef = module.typeOf(classId)
}
