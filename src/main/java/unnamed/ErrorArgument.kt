package unnamed

/** An argument that could not be read; the value is the reason. */
class ErrorArgument(message: String) : ArgumentValue(message)
