package unnamed;

/** Result helpers. */
public final class jh1 {
    /** A failed result holding exception, as resumeWith takes it. */
    public static Object m(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** The exception of a failed result, or null for a value. */
    static Throwable exceptionOf(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
