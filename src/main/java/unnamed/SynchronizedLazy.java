/*
 * Computes the value on the first getValue and caches it. A volatile read lets later calls skip
 * the lock once the value is set, and the Symbol.UNINITIALIZED_VALUE sentinel marks the unset
 * state.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A lazy value whose initializer runs once, under a lock. */
public final class SynchronizedLazy implements Lazy {
    private Function0 initializer;
    private volatile Object value = Symbol.UNINITIALIZED_VALUE;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object v = value;
        if (v != Symbol.UNINITIALIZED_VALUE) {
            return v;
        }
        synchronized (this) {
            // Checked again under the lock so a thread that waited while another thread computed
            // the value does not run the initializer a second time. If the initializer throws,
            // value stays unset and the next call retries it.
            if (value == Symbol.UNINITIALIZED_VALUE) {
                value = initializer.invoke();
                // Dropped after a successful run so the initializer and whatever it captured are
                // no longer referenced.
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != Symbol.UNINITIALIZED_VALUE;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
