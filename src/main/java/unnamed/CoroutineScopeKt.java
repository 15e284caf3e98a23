package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class CoroutineScopeKt {
    private CoroutineScopeKt() {
    }

    /** A lazy value with the given thread-safety mode. */
    public static LazyValue lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return new LazyValue(initializer, mode);
    }
}
