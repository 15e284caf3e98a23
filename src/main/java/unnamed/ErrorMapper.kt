package unnamed

object ErrorMapper {
    /** The error with this code; an unknown or missing code is ERROR_NO_CATAGORIZED, "" is NONE. */
    @JvmStatic
    fun fromCode(code: String?): ErrorType =
        ErrorType.values().firstOrNull { it.code == code } ?: ErrorType.ERROR_NO_CATAGORIZED
}
