package unnamed;

/** A property setter taking one value parameter of the property's type. */
public class PropertySetterDeclaration extends PropertyAccessorDeclaration {
    public PropertySetterDeclaration(AccessedProperty property, TypeReference unitType) {
        super("set", property);
        this.returnType = unitType;
        valueParameters.add(new ValueParameterDeclaration(new DeclName("value"), this, 0, property.returnType));
    }

    @Override
    public Object accept(DeclarationVisitor visitor, Object data) {
        return visitor.renderPropertySetter(this, data);
    }
}
