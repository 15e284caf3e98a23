package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/** Firebase Auth lookup and message helpers. */
public final class MiscHelpers {
    /** The auth instance of the app named appName. */
    public static FirebaseAuth authFor(String appName) {
        return FirebaseAuth.getInstance(appName);
    }

    /** message followed by value. */
    public static String messageWith(int value, String message) {
        return message + value;
    }
}
