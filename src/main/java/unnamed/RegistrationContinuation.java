/*
 * Turns the Bundle from a registration task into a token string or an IOException code. Static
 * helpers each build a message from a prefix and values, then throw it as a given exception type.
 * Many helpers take the prefix as their last parameter but put it first in the message.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class RegistrationContinuation implements Continuation<Bundle, String> {
    /**
     * The argument is ignored; this builds the same continuation as the no-argument constructor.
     */
    public RegistrationContinuation(Object unused) {}

    /**
     * Each call builds a new ServiceClient with a new ClientOptions, after the context passes
     * Preconditions.checkNotNull.
     */
    public static ServiceClient createClient(Context context) {
        Preconditions.checkNotNull(context);
        return new ServiceClient(context, new ClientOptions());
    }

    /**
     * In the helpers that build a message, it is the prefix followed by the given values, joined
     * with no separators.
     */
    public static void throwInternalError() {
        throw new DataException(0);
    }

    /**
     * No separator goes between fragment and suffix, so any space must be in suffix: fragment A
     * and suffix " not attached" give "Fragment A not attached".
     */
    public static void throwFragmentError(Object fragment, Object suffix) {
        throw new FragmentException("Fragment " + fragment + suffix);
    }

    /**
     * The message is prefix, then first, then second, even though prefix is the last parameter.
     */
    public static void throwIllegalState(Object first, Object second, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalStateWithPrefix(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /**
     * Here prefix is the first parameter; prefix "Index ", 5, ", size ", 3 and "" give "Index 5,
     * size 3".
     */
    public static void throwIndexOutOfBounds(String prefix, int first, Object second, int third, Object fourth) {
        throw new IndexOutOfBoundsException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwIllegalStateWithValues(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }

    /**
     * Wraps any Throwable, checked ones included, in an unchecked RuntimeException with it as the
     * cause.
     */
    public static void throwWrapped(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgument(Object first, Object second) {
        // Starting from the empty string forces string concatenation, so null arguments print as
        // null.
        throw new IllegalArgumentException("" + first + second);
    }

    /**
     * For example, prefix "Expected ", value "x" and path "$.a" give "Expected x at path $.a".
     */
    public static void throwAtPath(Object value, Object path, String prefix) {
        throw new DataException(new StringBuilder(prefix).append(value).append(" at path ").append(path).toString());
    }

    /**
     * Only a closing double quote is appended after value; any opening quote has to be part of
     * prefix.
     */
    public static void throwIllegalArgumentQuoted(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append('\"').toString());
    }

    public static void throwIoError(String message) {
        // Throws the checked IOException without declaring it.
        throw sneakyThrow(new IOException(message));
    }

    /**
     * AssertionError is an Error, so catch blocks for Exception do not stop it.
     */
    public static void throwAssertion(Object first, Object second, String prefix) {
        throw new AssertionError(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentWithValue(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalStateTwo(Object first, Object second, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalStateNoSuffix(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateMessage(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwAppExceptionWithMessage(Object value, String prefix) {
        throw new AppException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwAppException(Object value, String prefix) {
        throw new AppException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateValue(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentValue(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public final String then(Task<Bundle> task) throws Exception {
        // getResult rethrows, as is, an IOException that failed the task; other task failures come
        // out as RuntimeExecutionException.
        Bundle bundle = task.getResult(IOException.class);
        if (bundle != null) {
            // Keys are checked in order: registration_id wins over unregistered, and error is read
            // only if both are absent.
            String registrationId = bundle.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = bundle.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = bundle.getString("error");
            // Comparing from the literal keeps a null error safe; the code RST is reported as
            // INSTANCE_ID_RESET.
            if ("RST".equals(error)) {
                throwIoError("INSTANCE_ID_RESET");
                // Never reached, because throwIoError always throws; the return only satisfies the
                // compiler.
                return null;
            } else if (error != null) {
                throwIoError(error);
                return null;
            } else {
                // A bundle with none of the three keys is logged with a fresh Throwable for its
                // stack trace, then reported as SERVICE_NOT_AVAILABLE.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throwIoError("SERVICE_NOT_AVAILABLE");
                return null;
            }
        } else {
            // A null result bundle gets the same SERVICE_NOT_AVAILABLE code.
            throwIoError("SERVICE_NOT_AVAILABLE");
            return null;
        }
    }

    public RegistrationContinuation() {}

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
