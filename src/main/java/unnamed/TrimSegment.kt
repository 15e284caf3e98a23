package unnamed

// A trim-path segment (Lottie TrimPathContent): start and end in percent, offset in degrees, and
// whether it is hidden. The values are animated, so each is a holder read with floatValue().
class TrimSegment(start: Float, end: Float, offset: Float, @JvmField var hidden: Boolean) {
    class Value(@JvmField var value: Float) {
        fun floatValue(): Float = value
    }

    @JvmField
    val start = Value(start)

    @JvmField
    val end = Value(end)

    @JvmField
    val offset = Value(offset)
}
