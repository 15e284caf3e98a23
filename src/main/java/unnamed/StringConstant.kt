/*
 * Wraps a String constant; its type is the module's kotlin/String.
 */
package unnamed

class StringConstant(value: String) : ConstValue(value) {
    override fun typeIn(module: ModuleInfo): KotlinTypeRef = module.typeOf("kotlin/String")
}
