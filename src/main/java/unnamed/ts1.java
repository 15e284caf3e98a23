package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A lazy value whose initializer may run in several threads at once; the first result is kept. */
public final class ts1 implements ow0 {
    private static final AtomicReferenceFieldUpdater<ts1, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(ts1.class, Object.class, "b");
    public volatile td0 a;
    public volatile Object b;

    @Override
    public Object getValue() {
        Object v = b;
        if (v != Symbol.UNINITIALIZED_VALUE) {
            return v;
        }
        td0 init = a;
        if (init != null) {
            Object computed = init.invoke();
            if (VALUE.compareAndSet(this, Symbol.UNINITIALIZED_VALUE, computed)) {
                a = null;
                return computed;
            }
        }
        return b;
    }

    @Override
    public boolean isInitialized() {
        return b != Symbol.UNINITIALIZED_VALUE;
    }
}
