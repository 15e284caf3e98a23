package unnamed

// A value that could not be read; its type is an error type named by the message.
class ErrorConstant(@JvmField val message: String) : ConstValue(message) {
    override fun typeIn(module: ModuleInfo): KotlinTypeRef = ErrorKotlinType("[Error type: $message]")
}
