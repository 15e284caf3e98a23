package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A lazy value whose initializer may run in several threads at once; the first result is kept. */
public final class ts1 implements Lazy {
    private static final AtomicReferenceFieldUpdater<ts1, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(ts1.class, Object.class, "b");
    public volatile Function0 a;
    public volatile Object b;

    @Override
    public Object getValue() {
        Object v = b;
        if (v != zi0.H) {
            return v;
        }
        Function0 init = a;
        if (init != null) {
            Object computed = init.invoke();
            if (VALUE.compareAndSet(this, zi0.H, computed)) {
                a = null;
                return computed;
            }
        }
        return b;
    }

    @Override
    public boolean isInitialized() {
        return b != zi0.H;
    }
}
