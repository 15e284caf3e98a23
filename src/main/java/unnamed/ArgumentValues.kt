package unnamed

object ArgumentValues {
    /**
     * The argument value of a constant read from a class file: null, primitives and strings as they
     * are, primitive arrays as lists; null for anything else.
     */
    @JvmStatic
    fun fromValue(module: ModuleContext, value: Any?): ArgumentValue? = when (value) {
        null, is Byte, is Short, is Int, is Long, is Char, is Float, is Double, is Boolean, is String -> ArgumentValue(value)
        is ByteArray -> ArgumentValue(value.toList())
        is ShortArray -> ArgumentValue(value.toList())
        is IntArray -> ArgumentValue(value.toList())
        is LongArray -> ArgumentValue(value.toList())
        is CharArray -> ArgumentValue(value.toList())
        is FloatArray -> ArgumentValue(value.toList())
        is DoubleArray -> ArgumentValue(value.toList())
        is BooleanArray -> ArgumentValue(value.toList())
        else -> null
    }
}
