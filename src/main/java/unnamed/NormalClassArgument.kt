package unnamed

/** The value of a class argument naming a class literal. */
data class NormalClassArgument(val classLiteral: ClassLiteral)
