package unnamed

// A value that could not be read; its type is an error type named by the message.
class ErrorConstant(@JvmField val message: String) : ConstValue(message) {
    override fun typeIn(module: ModuleInfo): KotlinTypeRef =
        SimpleKotlinType(TypeConstructorRef(null, emptyList<Any>(), "[Error type: $message]"), emptyList<Any>(), false)
}
