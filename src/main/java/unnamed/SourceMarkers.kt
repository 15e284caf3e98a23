package unnamed

// Source elements of declarations (kotlin-reflect SourceElement); NONE for deserialized ones.
object SourceMarkers {
    @JvmField
    val NONE = Any()
}
