// Stand-in for a Play services/Firebase holder of pending task sources; a source leaves when its task completes.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TaskTracker {
    public final Set pendingSources = ConcurrentHashMap.newKeySet();

    public void track(TaskCompletionSource source) {
        pendingSources.add(source);
        source.getTask().addOnCompleteListener(new TaskBridge(this, source));
    }
}
