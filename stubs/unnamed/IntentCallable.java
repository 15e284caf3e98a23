// Stands in for Firebase Messaging's service start (kind 1): starts the app's messaging service
// with the intent; answers -1 when started, 404 when no service took it, 401 on a SecurityException,
// 402 when a background start is not allowed.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Callable;

public final class IntentCallable implements Callable<Integer> {
    public final Context context;
    public final Intent intent;
    public final int kind;

    public IntentCallable(Context context, Intent intent, int kind) {
        this.context = context;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public Integer call() {
        Intent service = new Intent(intent).setAction("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        try {
            ComponentName name = RecordHolder.getInstance().hasWakeLockPermission(context)
                    ? WakefulLock.startWakefulService(context, service)
                    : context.startService(service);
            return name == null ? 404 : -1;
        } catch (SecurityException e) {
            return 401;
        } catch (IllegalStateException e) {
            return 402;
        }
    }
}
