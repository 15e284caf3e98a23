package unnamed;

/** Null-safe equality. */
public final class gm0 {
    public static boolean f(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
