package unnamed;

/** A declaration with a name. */
public interface NamedDeclaration extends DeclarationDescriptor {
    DeclName getName();
}
