/*
 * Defers entirely to the type's own isMarkedNullable.
 */
package unnamed;

/** Nullability test. */
public final class TypeNullability {
    public static boolean isMarkedNullable(KotlinType type) {
        return type.isMarkedNullable();
    }
}
