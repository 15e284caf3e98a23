package unnamed

// Throws the errors the metadata readers raise on input they cannot handle.
object ErrorHelper {
    @JvmStatic
    fun throwWithValue(value: Any?, message: String) {
        throw IllegalArgumentException(message + value)
    }

    @JvmStatic
    fun throwForMessage(message: Any?, text: String) {
        throw UnsupportedOperationException(text + message)
    }
}
