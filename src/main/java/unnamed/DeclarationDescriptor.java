package unnamed;

/** A declaration of the Kotlin descriptor model. */
public interface DeclarationDescriptor {
}
