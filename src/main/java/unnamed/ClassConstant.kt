/*
 * A class-literal constant with value equality on its class id and array depth.
 */
package unnamed

// A class literal (KClassValue): the class id and how many Array<> levels wrap it.
class ClassConstant(@JvmField val classId: String, @JvmField val arrayDimensions: Int) : ConstValue(classId) {
    override fun typeIn(module: ModuleInfo): KotlinTypeRef {
        // An unknown class id falls back to the module's Any type. With arrayDimensions 2,
        // arrayType wraps the type twice.
        var type = module.findClass(classId)?.defaultType() ?: module.anyType()
        repeat(arrayDimensions) { type = module.arrayType(type) }
        return SimpleKotlinType(module.builtInClass(BuiltInNames.CLASS_REFERENCE).typeConstructor, listOf(TypeProjection(0, type)), false)
    }

    override fun equals(other: Any?): Boolean =
        other is ClassConstant && other.classId == classId && other.arrayDimensions == arrayDimensions

    /**
     * Combines the same two fields that equals compares, so equal constants hash alike.
     */
    override fun hashCode(): Int = classId.hashCode() * 31 + arrayDimensions
}
