/*
 * Receiver parameter node that holds its type, with the fixed name "<this>" and the container
 * passed in; accept dispatches to the visitor's renderName.
 */
package unnamed;

/** An extension or context receiver, named "<this>". */
public class ReceiverParameterDeclaration extends DeclarationNode {
    public final TypeReference type;

    public ReceiverParameterDeclaration(DeclarationNode container, TypeReference type) {
        super(new DeclName("<this>"), container);
        this.type = type;
    }

    public TypeReference getType() {
        return type;
    }

    @Override
    public Object accept(DeclarationVisitor visitor, Object data) {
        return visitor.renderName(this, data);
    }
}
