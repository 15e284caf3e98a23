package unnamed;

/** Nullability test. */
public final class n72 {
    public static boolean e(bw0 type) {
        return type.isMarkedNullable();
    }
}
