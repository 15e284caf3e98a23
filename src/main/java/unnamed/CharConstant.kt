/*
 * A Char constant value, typed as the module's kotlin/Char type.
 */
package unnamed

class CharConstant(value: Char) : ConstValue(value) {
    override fun typeIn(module: ModuleInfo): KotlinTypeRef = module.typeOf("kotlin/Char")
}
