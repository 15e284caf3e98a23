// Stands in for androidx FragmentManager: its parent fragment (null at the top), host and
// lifecycle dispatcher (a ResourceHelper of kind 28).
package unnamed;

import android.content.Context;

public class FragmentManagerNode {
    public static final class Host {
        public final Context environment;

        public Host(Context environment) {
            this.environment = environment;
        }
    }

    public final FragmentNode parent;
    public final Host host;
    public final ResourceHelper lifecycleDispatcher;

    public FragmentManagerNode(FragmentNode parent, Host host) {
        this.parent = parent;
        this.host = host;
        this.lifecycleDispatcher = new ResourceHelper(this);
    }
}
