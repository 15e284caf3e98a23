package unnamed;

import android.content.Context;

/**
 * The parts a transport component is built from, fixed at construction. Kind 8 (4-argument form): the
 * creation context of a backend (application context, wall clock, monotonic clock). Kind 5 (5-argument
 * form): the event store's parts (wall clock, monotonic clock, config, schema store, package-name provider).
 */
public final class ComponentBundle {
    public final int kind;
    public final Context context;
    public final Object wallClock;
    public final Object monotonicClock;
    public final Object config;
    public final Object store;
    public final Object packageNameProvider;

    public ComponentBundle(Context context, Object wallClock, Object monotonicClock, int kind) {
        this.kind = kind;
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = null;
        this.store = null;
        this.packageNameProvider = null;
    }

    public ComponentBundle(Object wallClock, Object monotonicClock, Object config, Object store, Object packageNameProvider) {
        this.kind = 5;
        this.context = null;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.store = store;
        this.packageNameProvider = packageNameProvider;
    }
}
