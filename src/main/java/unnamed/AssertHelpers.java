package unnamed;

/** Internal consistency checks. */
public final class AssertHelpers {
    public static void checkSame(Object expected, Object actual) {
        if (!gm0.f(expected, actual)) {
            throw new AssertionError("Expected " + expected + " but was " + actual);
        }
    }
}
