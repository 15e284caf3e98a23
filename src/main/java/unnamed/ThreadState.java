package unnamed;

/** Thread-context state of n elements: the elements and the states they replaced (values). */
public final class ThreadState {
    public final Object[] values;
    public final ThreadContextElement[] elements;
    public final CoContext context;
    public int count;

    public ThreadState(int n, CoContext context) {
        this.values = new Object[n];
        this.elements = new ThreadContextElement[n];
        this.context = context;
    }

    public void append(ThreadContextElement element, Object oldState) {
        values[count] = oldState;
        elements[count++] = element;
    }
}
