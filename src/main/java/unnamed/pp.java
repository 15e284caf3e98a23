package unnamed;

/** A context element that sets thread-local state while its coroutine runs on a thread. */
public interface pp extends sp {
    /** Installs the element's state and returns the old one. */
    Object updateThreadContext(up context);

    void restoreThreadContext(up context, Object oldState);
}
