package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A lazy value without any locking, for use from one thread. */
public final class x82 implements Lazy {
    public Function0 a;
    public Object b;

    @Override
    public Object getValue() {
        if (b == zi0.H) {
            b = a.invoke();
            a = null;
        }
        return b;
    }

    @Override
    public boolean isInitialized() {
        return b != zi0.H;
    }
}
