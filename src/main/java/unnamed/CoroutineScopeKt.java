package unnamed;

import kotlin.jvm.functions.Function0;

public final class CoroutineScopeKt {
    private CoroutineScopeKt() {
    }

    /** A lazy value with the given thread-safety mode. */
    public static LazyValue lazy(ThreadSafetyMode mode, Function0 initializer) {
        return new LazyValue(initializer, mode);
    }
}
