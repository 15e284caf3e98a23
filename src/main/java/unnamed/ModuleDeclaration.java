/*
 * A declaration node for a module, without a parent, rendered by the visitor as a classifier.
 */
package unnamed;

/** A module, named like "<main>". */
public class ModuleDeclaration extends DeclarationNode {
    public ModuleDeclaration(DeclName name) {
        super(name, null);
    }

    @Override
    public Object accept(DeclarationVisitor visitor, Object data) {
        return visitor.renderClassifier(this, data);
    }
}
