package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A lazy value whose initializer runs once, under a lock. */
public final class SynchronizedLazy implements Lazy {
    private Function0 initializer;
    private volatile Object value = zi0.H;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object v = value;
        if (v != zi0.H) {
            return v;
        }
        synchronized (this) {
            if (value == zi0.H) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != zi0.H;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
