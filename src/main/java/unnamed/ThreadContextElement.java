package unnamed;

/** A context element that sets thread-local state while its coroutine runs on a thread. */
public interface ThreadContextElement extends ContextElement {
    /** Installs the element's state and returns the old one. */
    Object updateThreadContext(CoContext context);

    void restoreThreadContext(CoContext context, Object oldState);
}
