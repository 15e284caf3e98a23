package unnamed;

/** A classifier (class, type alias or type parameter) and its original declaration. */
public interface ClassifierDescriptor extends NamedDeclaration {
    DeclarationDescriptor getOriginalDeclaration();
}
