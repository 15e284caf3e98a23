package unnamed;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

// A function computed once per key; results (null too) are kept.
public final class MemoizedFunction {
    private final Function1 compute;
    private final HashMap cache = new HashMap();

    public MemoizedFunction(Function1 compute) {
        this.compute = compute;
    }

    public synchronized Object invoke(Object key) {
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        Object value = compute.invoke(key);
        cache.put(key, value);
        return value;
    }
}
