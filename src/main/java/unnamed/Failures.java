/*
 * Static helpers that always throw although declared void; illegalStateWith appends value to
 * message, so (5, "bad: ") gives "bad: 5".
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    private Failures() {
    }

    public static void illegalStateWith(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    /**
     * unexpectedBranch and unreachable throw the same NoWhenBranchMatchedException.
     */
    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
