// Stands in for Firebase's FirebaseApp: named apps with their options, one per name.
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseAppHandle {
    public static final Map<String, FirebaseAppHandle> APPS = new ConcurrentHashMap<>();

    public final String name;
    public final FirebaseAppOptions options;
    public final Context context;

    private FirebaseAppHandle(String name, FirebaseAppOptions options, Context context) {
        this.name = name;
        this.options = options;
        this.context = context;
    }

    public static FirebaseAppHandle initialize(FirebaseAppOptions options, Context context, String name) {
        FirebaseAppHandle app = new FirebaseAppHandle(name, options, context);
        if (APPS.putIfAbsent(name, app) != null) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        return app;
    }
}
