// Stand-in for the state of an androidx SavedStateRegistry (TaskBridge kinds 2/3 act on it).
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateStore {
    public final LifecycleHost owner;
    public final Object lock = new Object();
    public final Map providers = new LinkedHashMap();
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;
    public boolean allowingSavingState;

    public SavedStateStore(LifecycleHost owner) {
        this.owner = owner;
    }

    // saving is allowed from ON_START until ON_STOP
    public void performAttach() {
        LifecycleHost.Lifecycle lifecycle = owner.getLifecycle();
        // androidx makes this check in the registry's controller, which also adds a Recreator;
        // this store adds none.
        if (lifecycle.state != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        lifecycle.listeners.add(state -> allowingSavingState = state.compareTo(LifecycleState.STARTED) >= 0);
        attached = true;
    }
}
