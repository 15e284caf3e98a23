package unnamed;

/** A continuation: resumed once with a value or a failure made by ResultKt.createFailure. */
public interface CoContinuation {
    CoContext getContext();

    void resumeWith(Object result);
}
