package unnamed

/** A class literal argument. */
class ClassArgument(value: NormalClassArgument) : ArgumentValue(value)
