package unnamed;

/** Argument checks. */
public final class a1 {
    public static void f(String message) {
        throw new IllegalArgumentException(message);
    }
}
