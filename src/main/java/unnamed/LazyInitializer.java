package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/** Initializers for lazy values; DEFAULT builds the empty shared registry map that LazyHolder.lazyValue holds. */
public final class LazyInitializer implements Function0 {
    public static final LazyInitializer DEFAULT = new LazyInitializer();

    @Override
    public Object invoke() {
        return new ConcurrentHashMap();
    }
}
