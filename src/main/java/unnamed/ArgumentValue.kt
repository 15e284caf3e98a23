package unnamed

/** The value of one annotation argument (a constant, array, nested annotation, ...). */
open class ArgumentValue(val value: Any?) {
    override fun equals(other: Any?) = other is ArgumentValue && other.javaClass == javaClass && other.value == value

    override fun hashCode() = value?.hashCode() ?: 0

    override fun toString() = value.toString()
}
