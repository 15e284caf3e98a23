package unnamed;

/** A continuation: resumed once with a value or a failure made by ResultKt.createFailure. */
public interface kp {
    up getContext();

    void resumeWith(Object result);
}
