package unnamed;

/** A declaration inside another: its container, and the declaration it was copied from. */
public interface ContainedDeclaration extends DeclarationDescriptor {
    DeclarationDescriptor getContainingDeclaration();

    ContainedDeclaration getOriginal();
}
