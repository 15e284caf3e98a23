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

    @Override
    public String toString() {
        return isFailure() ? value.toString() : "Success(" + value + ")";
    }
}
