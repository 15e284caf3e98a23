package unnamed

// A constant value of an annotation argument or property (kotlin-reflect ConstantValue): the value
// and its type in a module.
abstract class ConstValue(value: Any?) : ArgumentValue(value) {
    abstract fun typeIn(module: ModuleInfo): KotlinTypeRef
}
