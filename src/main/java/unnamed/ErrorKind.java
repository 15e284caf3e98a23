package unnamed;

/** Why an error type was made; the message takes the error type's arguments. */
public enum ErrorKind {
    INTERSECTION_OF_ERROR_TYPES("Intersection of error types %s"),
    ERROR_FLEXIBLE_TYPE("Inconsistent type %s (lower bound = %s, upper bound = %s)");

    public final String message;

    ErrorKind(String message) {
        this.message = message;
    }
}
