package unnamed

// An array of constants; `computeType` gives its type in a module.
open class ArrayConstant(@JvmField val elements: List<ConstValue>, @JvmField val computeType: (ModuleInfo) -> KotlinTypeRef) :
    ConstValue(elements) {
    override fun typeIn(module: ModuleInfo): KotlinTypeRef = computeType(module)
}
