package unnamed;

/** Nullability test. */
public final class TypeNullability {
    public static boolean isMarkedNullable(bw0 type) {
        return type.isMarkedNullable();
    }
}
