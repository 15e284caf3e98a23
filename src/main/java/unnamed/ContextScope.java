/*
 * A scope that hands back the context it was built with on every call and prints that context in
 * its string form.
 */
package unnamed;

/** A coroutine scope over a fixed context. */
public final class ContextScope implements CoScope {
    public final CoContext context;

    public ContextScope(CoContext context) {
        this.context = context;
    }

    @Override
    public CoContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ")";
    }
}
