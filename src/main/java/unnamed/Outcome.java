package unnamed;

/** The outcome of a host API call: a value, or an ErrorOutcome when it failed. */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    public boolean isFailure() {
        return value instanceof ErrorOutcome;
    }

    public Throwable exceptionOrNull() {
        return isFailure() ? ((ErrorOutcome) value).exception : null;
    }
}
