package unnamed

// A constant value of an annotation argument or property (kotlin-reflect ConstantValue): the value
// and its type in a module.
abstract class ConstValue(@JvmField val value: Any?) {
    abstract fun typeIn(module: ModuleInfo): KotlinTypeRef

    override fun equals(other: Any?): Boolean = other is ConstValue && other.javaClass == javaClass && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()
}
