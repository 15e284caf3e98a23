package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class DispatcherRegistry {
    /** The shared pool for CPU work. */
    public static final TaskDispatcher DEFAULT = new TaskDispatcher(Dispatchers.getDefault());

    private DispatcherRegistry() {
    }
}
