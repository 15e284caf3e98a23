package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A lazy value without any locking, for use from one thread. */
public final class UnsafeLazy implements Lazy {
    public Function0 initializer;
    public Object value;

    @Override
    public Object getValue() {
        if (value == Symbol.UNINITIALIZED_VALUE) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != Symbol.UNINITIALIZED_VALUE;
    }
}
