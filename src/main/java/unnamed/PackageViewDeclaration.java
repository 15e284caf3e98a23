/*
 * A named node for a package seen from a module, rendered as a package directive; the module is
 * kept in a field, not as parent.
 */
package unnamed;

/** A package as seen from a module. */
public class PackageViewDeclaration extends DeclarationNode {
    public final String fqName;
    public final ModuleDeclaration module;

    public PackageViewDeclaration(String fqName, ModuleDeclaration module) {
        // Named like a fragment ("a.b.c" gives "c", "" gives "<root>"), but passes null as parent,
        // so the module is reachable only through the field.
        super(new DeclName(fqName.isEmpty() ? "<root>" : fqName.substring(fqName.lastIndexOf('.') + 1)), null);
        this.fqName = fqName;
        this.module = module;
    }

    @Override
    public Object accept(DeclarationVisitor visitor, Object data) {
        return visitor.renderPackageDirective(this, data);
    }
}
