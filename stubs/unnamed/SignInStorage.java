// Stand-in for Play services' Google Sign-In Storage (not served here): the saved account and options in shared preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** One per process; values are read from the snapshot that refresh() takes. */
public final class SignInStorage {
    public static SignInStorage instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;
    public final Map<String, Object> values = new HashMap<>();

    public SignInStorage(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized SignInStorage getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStorage(context.getApplicationContext());
        }
        return instance;
    }

    /** A per-account key, as "googleSignInOptions:<id>". */
    public static String scopedKey(String prefix, String id) {
        return prefix + ":" + id;
    }

    /** Re-reads the saved values. */
    public void refresh() {
        lock.lock();
        try {
            values.clear();
            values.putAll(preferences.getAll());
        } finally {
            lock.unlock();
        }
    }

    public String readString(String key) {
        lock.lock();
        try {
            Object value = values.get(key);
            return value instanceof String ? (String) value : null;
        } finally {
            lock.unlock();
        }
    }
}
