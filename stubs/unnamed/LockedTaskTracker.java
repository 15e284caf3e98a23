// Stand-in for a TaskTracker that guards its pending sources with a lock.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

public class LockedTaskTracker {
    public final Object lock = new Object();
    public final Set pendingSources = new HashSet();

    public void track(TaskCompletionSource source) {
        synchronized (lock) {
            pendingSources.add(source);
        }
        source.getTask().addOnCompleteListener(new TaskBridge(14, this, source));
    }
}
