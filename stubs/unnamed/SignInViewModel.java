// Stand-in for the Naver login SDK's view model (not served here): whether a sign-in runs and whether it succeeded.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SignInViewModel {
    /** An observable state value. */
    public static final class State {
        public final MutableStateFlow<Object> flow;

        public State(Object initial) {
            flow = StateFlowKt.MutableStateFlow(initial);
        }

        public void update(Object value) {
            flow.setValue(value);
        }

        public Object getValue() {
            return flow.getValue();
        }
    }

    public final State inProgress = new State(false);
    public final State succeeded = new State(null);
}
