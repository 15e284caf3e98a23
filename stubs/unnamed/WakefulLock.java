// Stands in for Firebase's WakeLockHolder: one shared partial wake lock, held while a messaging
// intent marked "wakefulintent" is being handled.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public final class WakefulLock {
    public static final String EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent";
    public static final Object syncLock = new Object();
    public static PowerManager.WakeLock wakeLock;

    public static void initialize(Context context) {
        synchronized (syncLock) {
            if (wakeLock == null) {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
                wakeLock.setReferenceCounted(true);
            }
        }
    }

    // Starts the service with the intent marked wakeful; the lock is taken (for at most 60 s) once it started.
    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (syncLock) {
            initialize(context);
            boolean held = intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false);
            intent.putExtra(EXTRA_WAKEFUL_INTENT, true);
            ComponentName name = context.startService(intent);
            if (name != null && !held) {
                wakeLock.acquire(60000L);
            }
            return name;
        }
    }

    // Releases the lock taken for a wakeful intent, once.
    public static void completeWakefulIntent(Intent intent) {
        synchronized (syncLock) {
            if (wakeLock != null && intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false)) {
                intent.putExtra(EXTRA_WAKEFUL_INTENT, false);
                wakeLock.release();
            }
        }
    }
}
