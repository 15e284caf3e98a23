/*
 * A named node for one module's share of a package, with the module as parent, rendered as a
 * package fragment header.
 */
package unnamed;

/** The part of a package that one module holds. */
public class PackageFragmentDeclaration extends DeclarationNode {
    public final String fqName;

    public PackageFragmentDeclaration(String fqName, ModuleDeclaration module) {
        // The name is the last dotted segment, so "a.b.c" gives "c", and the empty root package
        // gives "<root>".
        super(new DeclName(fqName.isEmpty() ? "<root>" : fqName.substring(fqName.lastIndexOf('.') + 1)), module);
        this.fqName = fqName;
    }

    @Override
    public Object accept(DeclarationVisitor visitor, Object data) {
        return visitor.renderPackageFragmentHeader(this, data);
    }
}
