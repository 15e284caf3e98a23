package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

/**
 * Turns a registration result Bundle into a string. The static helpers below each always throw,
 * and none of them returns normally.
 */
public final class RegistrationContinuation implements Continuation<Bundle, String> {
    /**
     * The argument is ignored.
     */
    public RegistrationContinuation(Object unused) {}

    public static ServiceClient createClient(Context context) {
        Object lock = ServiceClient.lock;
        Preconditions.checkNotNull(context);
        ClientOptions options = new ClientOptions();
        return new ServiceClient(context, options);
    }

    /**
     * In the helpers that build a message, it is str followed by the given values, joined with no
     * separators.
     */
    public static void throwInternalError() {
        throw new DataException(0);
    }

    public static void throwFragmentError(Object obj, Object obj2) {
        throw new FragmentException("Fragment " + obj + obj2);
    }

    public static void throwIllegalState(Object obj, Object obj2, String str) {
        String sb = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalStateException(sb);
    }

    public static void throwIllegalStateWithPrefix(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwIndexOutOfBounds(String str, int obj, Object obj2, int obj3, Object obj4) {
        throw new IndexOutOfBoundsException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwIllegalStateWithValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        String sb = new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString();
        throw new IllegalStateException(sb.toString());
    }

    public static void throwWrapped(Throwable th) {
        throw new RuntimeException(th);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgument(Object obj, Object obj2) {
        throw new IllegalArgumentException("" + obj + obj2);
    }

    /**
     * For example, str "Expected ", obj "x" and obj2 "$.a" give "Expected x at path $.a".
     */
    public static void throwAtPath(Object obj, Object obj2, String str) {
        String sb = new StringBuilder(str).append(obj).append(" at path ").append(obj2).toString();
        throw new DataException(sb);
    }

    /**
     * Only a closing double quote is appended after obj; any opening quote has to be part of str.
     */
    public static void throwIllegalArgumentQuoted(Object obj, String str) {
        char c = '\"';
        String sb = new StringBuilder(str).append(obj).append(c).toString();
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIoError(String str) {
        // Throws the checked IOException without declaring it.
        throw sneakyThrow(new IOException(str));
    }

    public static void throwAssertion(Object obj, Object obj2, String str) {
        String sb = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new AssertionError(sb);
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(sb);
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    public static void throwIllegalStateTwo(Object obj, Object obj2, String str) {
        String sb = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalStateNoSuffix(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
    }

    public static void throwIllegalStateMessage(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(sb);
    }

    public static void throwAppExceptionWithMessage(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString();
        throw new AppException(sb);
    }

    public static void throwAppException(Object obj, String str) {
        throw new AppException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalStateValue(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalArgumentValue(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public final String then(Task<Bundle> task) throws Exception {
        Bundle bundle = task.getResult(IOException.class);
        if (bundle != null) {
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            String string3 = bundle.getString("error");
            // The error value "RST" is reported as INSTANCE_ID_RESET; any other error string
            // becomes the IOException message as is.
            if ("RST".equals(string3)) {
                throwIoError("INSTANCE_ID_RESET");
                // Never reached, since throwIoError always throws; it is only here so the method
                // compiles.
                return null;
            } else if (string3 != null) {
                throwIoError(string3);
                return null;
            } else {
                // The new Throwable only adds a stack trace to the log entry. A bundle without any
                // of the three keys is reported as SERVICE_NOT_AVAILABLE.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throwIoError("SERVICE_NOT_AVAILABLE");
                return null;
            }
        } else {
            // A null bundle is reported the same way as an unrecognized one.
            throwIoError("SERVICE_NOT_AVAILABLE");
            return null;
        }
    }

    public RegistrationContinuation() {}

    /**
     * The cast to T is erased, so any Throwable, checked or not, escapes without a throws clause
     * at the call site. The return type lets callers write "throw sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
