/*
 * A Byte constant whose type is whatever the module returns for kotlin/Byte.
 */
package unnamed

class ByteConstant(value: Byte) : ConstValue(value) {
    override fun typeIn(module: ModuleInfo): KotlinTypeRef = module.typeOf("kotlin/Byte")
}
