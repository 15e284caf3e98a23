package unnamed;

/** A declaration inside another: getContainingDeclaration() is its container, getOriginal() the declaration it was copied from. */
public interface ContainedDeclaration extends DeclarationDescriptor {
    DeclarationDescriptor getContainingDeclaration();

    ContainedDeclaration getOriginal();
}
