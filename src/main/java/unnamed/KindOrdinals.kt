package unnamed

// 1-based ordinal of a callable kind as the annotation loader switches on it: the kinds are
// numbered 1 FUNCTION, 2 PROPERTY, 3 PROPERTY_GETTER, 4 PROPERTY_SETTER, and the loader's
// switch numbers the property kinds 1, 2, 3 (0 for any other kind).
object KindOrdinals {
    @JvmStatic
    fun ordinalOf(kind: Int): Int = if (kind in 2..4) kind - 1 else 0
}
