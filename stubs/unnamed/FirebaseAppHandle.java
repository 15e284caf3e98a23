// Stands in for Firebase's FirebaseApp: named apps with their options, one per name, kept as
// Registrants so that background changes reach them.
package unnamed;

import android.content.Context;

public final class FirebaseAppHandle extends Registrant {
    public final FirebaseAppOptions options;
    public final Context context;

    private FirebaseAppHandle(String name, FirebaseAppOptions options, Context context) {
        super(name);
        this.options = options;
        this.context = context;
    }

    public static FirebaseAppHandle initialize(FirebaseAppOptions options, Context context, String name) {
        synchronized (LOCK) {
            if (INSTANCES.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            return new FirebaseAppHandle(name, options, context);
        }
    }
}
