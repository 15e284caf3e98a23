package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class LazyHolder {

    /**
     * Both fields are assigned once, in the static initializer, when the class is first
     * initialized.
     */
    public static final LazyHolder instance;

    public static final LazyValue lazyValue;

    static {
        LazyHolder instance2 = new LazyHolder();
        instance = instance2;
        lazyValue = CoroutineScopeKt.lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer.DEFAULT);
    }
}
