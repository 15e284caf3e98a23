package unnamed;

/** A lazy value without any locking, for use from one thread. */
public final class x82 implements ow0 {
    public td0 a;
    public Object b;

    @Override
    public Object getValue() {
        if (b == Symbol.UNINITIALIZED_VALUE) {
            b = a.invoke();
            a = null;
        }
        return b;
    }

    @Override
    public boolean isInitialized() {
        return b != Symbol.UNINITIALIZED_VALUE;
    }
}
