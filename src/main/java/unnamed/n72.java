package unnamed;

/** Nullability test. */
public final class n72 {
    public static boolean e(KotlinType type) {
        return type.isMarkedNullable();
    }
}
