package unnamed;

/** A completion handler of a job; isOnCancelling() tells whether it runs on cancellation already. */
public abstract class CompletionHandler {
    public boolean isOnCancelling() {
        return false;
    }

    public abstract void invoke(Throwable cause);
}
