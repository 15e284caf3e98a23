// Stand-in for an androidx LifecycleOwner: its lifecycle has a state and tells listeners of each change.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public interface LifecycleHost {
    Lifecycle getLifecycle();

    final class Lifecycle {
        public LifecycleState state = LifecycleState.INITIALIZED;
        public final List<Consumer<LifecycleState>> listeners = new ArrayList<>();

        public void setState(LifecycleState newState) {
            state = newState;
            for (Consumer<LifecycleState> listener : new ArrayList<>(listeners)) {
                listener.accept(newState);
            }
        }
    }
}
