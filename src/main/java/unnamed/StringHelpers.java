package unnamed;

/** String building helpers. */
public final class StringHelpers {
    /** prefix + first + middle + second */
    public static String concat(String prefix, int first, int second, String middle) {
        return prefix + first + middle + second;
    }
}
