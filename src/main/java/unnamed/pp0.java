package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/** Firebase Auth lookup and message helpers. */
public final class pp0 {
    /** The auth instance of the app named appName. */
    public static FirebaseAuth g(String appName) {
        return FirebaseAuth.getInstance(appName);
    }

    /** message followed by value. */
    public static String h(int value, String message) {
        return message + value;
    }
}
