/*
 * Holds a value computed on the first getValue; value must start as Symbol.UNINITIALIZED_VALUE.
 * Racing threads may each run the initializer, but a compare-and-set lets only the first result
 * in, and the others return that stored value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A lazy value whose initializer may run in several threads at once; the first result is kept. */
public final class SafePublicationLazy implements Lazy {
    /**
     * Works on the volatile field named value, so renaming that field stops the updater from being
     * built.
     */
    private static final AtomicReferenceFieldUpdater<SafePublicationLazy, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazy.class, Object.class, "value");
    public volatile Function0 initializer;
    public volatile Object value;

    @Override
    public Object getValue() {
        Object v = value;
        if (v != Symbol.UNINITIALIZED_VALUE) {
            return v;
        }
        Function0 init = initializer;
        if (init != null) {
            Object computed = init.invoke();
            if (VALUE.compareAndSet(this, Symbol.UNINITIALIZED_VALUE, computed)) {
                // Cleared only after the value is stored, so a thread that sees a null initializer
                // finds the value already set.
                initializer = null;
                return computed;
            }
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != Symbol.UNINITIALIZED_VALUE;
    }
}
