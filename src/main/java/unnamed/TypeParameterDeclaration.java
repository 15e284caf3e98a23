/*
 * A declaration node for a type parameter: its index, whether it is reified and its variance text.
 * accept dispatches to the visitor's renderTypeParameter and passes data through.
 */
package unnamed;

/** A type parameter; its supertypes are its upper bounds. */
public class TypeParameterDeclaration extends ClassifierDeclaration {
    public final int index;
    public final boolean reified;
    /** "", "in" or "out". */
    public final String variance;

    public TypeParameterDeclaration(DeclName name, DeclarationNode container, int index, boolean reified, String variance) {
        super(name, container);
        this.index = index;
        this.reified = reified;
        this.variance = variance;
    }

    @Override
    public Object accept(DeclarationVisitor visitor, Object data) {
        return visitor.renderTypeParameter(this, data);
    }
}
