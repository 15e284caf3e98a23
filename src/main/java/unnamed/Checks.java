/*
 * Static helpers that throw when an argument check fails, and that rethrow the exception carried
 * by a FailureResult.
 */
package unnamed;

import android.text.TextUtils;

/** Argument and state checks that throw on failure. */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static String checkNotEmpty(String value, Object message) {
        // TextUtils.isEmpty treats null as empty, so a null value is rejected too.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }

    /** Rethrows the exception of a FailureResult; other values pass. */
    public static void throwOnFailure(Object result) {
        if (result instanceof FailureResult) {
            // sneakyThrow lets a checked exception escape even though this method declares no
            // throws clause.
            Checks.<RuntimeException>sneakyThrow(((FailureResult) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    public static <E extends Throwable> void sneakyThrow(Throwable error) throws E {
        // The cast to E is erased at runtime, so any Throwable is thrown unchanged.
        throw (E) error;
    }
}
