/*
 * A Long constant whose type is kotlin/Long, looked up in the given module.
 */
package unnamed

class LongConstant(value: Long) : ConstValue(value) {
    override fun typeIn(module: ModuleInfo): KotlinTypeRef = module.typeOf("kotlin/Long")
}
