package unnamed;

/** How Kotlin types map to JVM types; a = box primitives. k is the default. */
public final class z62 {
    public static final z62 k = new z62(false);
    public final boolean a;

    public z62(boolean a) {
        this.a = a;
    }
}
