package unnamed;

/** A Kotlin type: its classifier and whether it is marked nullable. */
public interface KotlinType {
    ClassifierDescriptor getDeclaration();

    boolean isMarkedNullable();
}
