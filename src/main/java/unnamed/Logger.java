package unnamed;

/** Reports a failed check by throwing; nothing after a call runs. */
public final class Logger {
    /** A broken state. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** A bad argument. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failWithMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failWithDetails(StringBuilder message, String separator, Object detail) {
        throw new IllegalStateException(message.append(separator).append(detail).toString());
    }

    public static void failWithObject(Object value, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
