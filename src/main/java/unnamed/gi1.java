package unnamed;

/** String building helpers. */
public final class gi1 {
    /** prefix + a + middle + b */
    public static String k(String prefix, int a, int b, String middle) {
        return prefix + a + middle + b;
    }
}
