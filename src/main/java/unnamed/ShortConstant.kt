/*
 * Wraps a Short constant; its type is the module's kotlin/Short.
 */
package unnamed

class ShortConstant(value: Short) : ConstValue(value) {
    override fun typeIn(module: ModuleInfo): KotlinTypeRef = module.typeOf("kotlin/Short")
}
