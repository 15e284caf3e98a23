/*
 * Models a declared property: the superclass keeps name and container, the constructor sets its
 * type, and accept passes it to the visitor's renderTypeConstructor.
 */
package unnamed;

/** A property declaration. */
public class PropertyDeclaration extends AccessedProperty {
    public PropertyDeclaration(DeclName name, DeclarationNode container, TypeReference type) {
        super(name, container);
        this.returnType = type;
    }

    @Override
    public Object accept(DeclarationVisitor visitor, Object data) {
        return visitor.renderTypeConstructor(this, data);
    }
}
