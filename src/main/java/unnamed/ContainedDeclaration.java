package unnamed;

/** A declaration inside another: h_2() is its container, a() the declaration it was copied from. */
public interface ContainedDeclaration extends DeclarationDescriptor {
    DeclarationDescriptor h_2();

    ContainedDeclaration a();
}
