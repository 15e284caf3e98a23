package unnamed;

/** A Kotlin type: its classifier and whether it is marked nullable. */
public interface bw0 {
    ClassifierDescriptor getDeclaration();

    boolean isMarkedNullable();
}
