// Stand-in for a TaskTracker that guards its pending sources with a lock.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class LockedTaskTracker extends TaskTracker {
    public final Object lock = new Object();

    @Override
    public void track(TaskCompletionSource source) {
        synchronized (lock) {
            pendingSources.add(source);
        }
        source.getTask().addOnCompleteListener(new TaskBridge(14, this, source));
    }
}
