package unnamed;

/** Error types and the test for them. */
public final class ErrorTypes {
    public static ErrorTypeRef createErrorType(ErrorKind kind, String[] arguments) {
        return new ErrorTypeRef(kind, String.format(kind.message, (Object[]) arguments));
    }

    /** Whether a type or declaration stands for something unresolved. */
    public static boolean isError(Object candidate) {
        return candidate instanceof ErrorTypeRef;
    }
}
