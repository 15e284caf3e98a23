package unnamed;

import kotlin.jvm.functions.Function1;

// Creates memoized functions; the name only labels them.
public final class StorageManager {
    public final String debugName;

    public StorageManager(String debugName) {
        this.debugName = debugName;
    }

    public MemoizedFunction createMemoizedFunction(Function1 compute) {
        return new MemoizedFunction(compute);
    }
}
