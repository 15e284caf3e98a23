package unnamed;

/** A continuation: resumed once with a value or a failure made by jh1.m. */
public interface CoContinuation {
    CoContext getContext();

    void resumeWith(Object result);
}
