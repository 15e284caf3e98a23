package unnamed

// A class constructor (kotlin-reflect ClassConstructorDescriptor) with its value parameters.
class ConstructorInfo(@JvmField val parameters: List<Parameter>) {
    class Parameter(@JvmField val name: SymbolName, @JvmField val type: KotlinTypeRef)

    fun valueParameters(): List<Parameter> = parameters
}
