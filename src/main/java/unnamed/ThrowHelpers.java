package unnamed;

/** Throw helpers. */
public final class ThrowHelpers {
    /** Reached only for a state that cannot occur; it always throws. */
    public static void unexpectedState() {
        throw new IllegalStateException("Unexpected state");
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> Object sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
