/*
 * Holds a shared instance and a lazy value from LazyInitializer.DEFAULT; in PUBLICATION mode the
 * initializer may run concurrently, but every reader gets the first stored result.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyHolder {

    public static final LazyHolder instance;

    public static final Lazy lazyValue;

    static {
        LazyHolder instance2 = new LazyHolder();
        instance = instance2;
        lazyValue = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer.DEFAULT);
    }
}
