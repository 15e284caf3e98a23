/*
 * An integer constant whose type, looked up in a module, is kotlin/Int.
 */
package unnamed

class IntConstant(value: Int) : ConstValue(value) {
    override fun typeIn(module: ModuleInfo): KotlinTypeRef = module.typeOf("kotlin/Int")
}
