package unnamed;

/** Result helpers. */
public final class ResultHelpers {
    /** The exception of a failed result, or null for a value. */
    static Throwable exceptionOf(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
