package unnamed;

/** A classifier (class, type alias or type parameter); getOriginalDeclaration() is its original declaration. */
public interface ClassifierDescriptor extends NamedDeclaration {
    DeclarationDescriptor getOriginalDeclaration();
}
