package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** A value computed by its initializer on first getValue(), then kept (kotlin's lazy). */
public final class LazyValue implements Lazy {
    public final Lazy delegate;

    public LazyValue(Function0 initializer) {
        this(initializer, LazyThreadSafetyMode.SYNCHRONIZED);
    }

    public LazyValue(Function0 initializer, LazyThreadSafetyMode mode) {
        this.delegate = LazyKt.lazy(mode, initializer);
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
