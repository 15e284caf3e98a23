/*
 * Names an accessor after its property, and copies the property's container, visibility and
 * modality when it is built.
 */
package unnamed;

/** A property's getter or setter, named "<get-x>" / "<set-x>". */
public abstract class PropertyAccessorDeclaration extends FunctionDeclaration {
    public final AccessedProperty correspondingProperty;

    public PropertyAccessorDeclaration(String prefix, AccessedProperty property) {
        // For prefix "get" and a property named x, the name is "<get-x>".
        super(new DeclName("<" + prefix + "-" + property.getName() + ">"), property.getContainingDeclaration());
        this.correspondingProperty = property;
        this.visibility = property.visibility;
        this.modality = property.modality;
    }

    public AccessedProperty getCorrespondingProperty() {
        return correspondingProperty;
    }
}
