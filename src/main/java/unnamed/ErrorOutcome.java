package unnamed;

/** The failed form of an Outcome, holding the exception. */
public final class ErrorOutcome {
    public final Throwable exception;

    public ErrorOutcome(Throwable exception) {
        this.exception = exception;
    }
}
