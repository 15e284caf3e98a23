package unnamed;

/** A suspended computation, resumed once with a value or a FailureResult. */
public interface SuspendedContinuation {
    void resumeWith(Object result);
}
