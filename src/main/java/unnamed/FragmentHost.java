package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;

/** The fragment manager's state used by permission results: pending requests, oldest first, and the active fragments. */
public class FragmentHost {
    /** Active fragments by their "who" id. */
    public static final class Store {
        public final HashMap<String, HostedFragment> active = new HashMap<>();

        public HostedFragment findFragmentByWho(String who) {
            return active.get(who);
        }
    }

    public final ArrayDeque<LaunchedFragmentInfo> pendingPermissionRequests = new ArrayDeque<>();
    public final Store fragmentStore = new Store();
}
