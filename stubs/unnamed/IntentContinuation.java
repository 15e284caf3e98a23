// Stands in for Firebase Messaging's fallback: when Android O+ refused the background service start
// (402), the intent goes to the bound service instead and the answer is 403.
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class IntentContinuation implements Continuation<Integer, Task<Integer>> {
    public final Context context;
    public final Intent intent;
    public final boolean foreground;

    public IntentContinuation(Context context, Intent intent, boolean foreground) {
        this.context = context;
        this.intent = intent;
        this.foreground = foreground;
    }

    @Override
    public Task<Integer> then(Task<Integer> task) {
        if (!VersionChecks.isOreoOrLater() || task.getResult() != 402) {
            return task;
        }
        return ResourceHelper.bindToService(context, intent, foreground).continueWith(new TaskExecutor(), t -> 403);
    }
}
