/*
 * A declaration node for one value parameter: its index and type are fixed, while the vararg,
 * default-value and lambda-modifier settings are set afterwards. accept hands the node and the
 * caller's data to the visitor's renderValueParameter.
 */
package unnamed;

/** A value parameter: type, vararg element type (null unless vararg), default value and lambda modifiers. */
public class ValueParameterDeclaration extends DeclarationNode {
    public final int index;
    public final TypeReference type;
    /**
     * Starts null; only a later assignment gives it a value.
     */
    public TypeReference varargElementType;
    public boolean hasDefaultValue;
    public boolean crossinline;
    public boolean noinline;

    public ValueParameterDeclaration(DeclName name, DeclarationNode container, int index, TypeReference type) {
        super(name, container);
        this.index = index;
        this.type = type;
    }

    public boolean declaresDefaultValue() {
        return hasDefaultValue;
    }

    @Override
    public Object accept(DeclarationVisitor visitor, Object data) {
        return visitor.renderValueParameter(this, data);
    }
}
