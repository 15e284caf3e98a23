package unnamed;

/** A value that has a Kotlin type. */
public interface TypedValue {
    KotlinTypeRef getType();
}
