package unnamed;

/** A value parameter. */
public interface ValueParameter {
    KotlinType getType();
}
