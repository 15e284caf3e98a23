/*
 * A getter named "get" whose return type is copied from the property at construction, so a later
 * reassignment of the property's returnType is not seen here.
 */
package unnamed;

/** A property getter; returns the property's type. */
public class PropertyGetterDeclaration extends PropertyAccessorDeclaration {
    public PropertyGetterDeclaration(AccessedProperty property) {
        super("get", property);
        this.returnType = property.returnType;
    }

    @Override
    public Object accept(DeclarationVisitor visitor, Object data) {
        return visitor.renderGetter(this, data);
    }
}
