package unnamed;

/** A boxed outcome: a value, or a FailureResult, as Kotlin's Result. */
public final class OutcomeResult {
    public final Object value;

    public OutcomeResult(Object value) {
        this.value = value;
    }

    public boolean isFailure() {
        return value instanceof FailureResult;
    }

    public Throwable exceptionOrNull() {
        return isFailure() ? ((FailureResult) value).exception : null;
    }

    public Object getOrNull() {
        return isFailure() ? null : value;
    }

    @Override
    public String toString() {
        return isFailure() ? value.toString() : "Success(" + value + ")";
    }
}
