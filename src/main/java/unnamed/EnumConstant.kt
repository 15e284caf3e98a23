package unnamed

// An enum entry: the enum class id and the entry name.
class EnumConstant(@JvmField val enumClassId: String, @JvmField val entryName: SymbolName) :
    ConstValue(enumClassId + "." + entryName) {
    override fun typeIn(module: ModuleInfo): KotlinTypeRef =
        module.findClass(enumClassId)?.defaultType() ?: ErrorConstant("Containing class for error-class based enum entry $value").typeIn(module)
}
