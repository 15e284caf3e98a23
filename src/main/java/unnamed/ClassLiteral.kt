package unnamed

/** A class literal argument (Foo::class, or an array of it with dimensions > 0). */
data class ClassLiteral(val classId: ClassRef, val arrayDimensions: Int)
