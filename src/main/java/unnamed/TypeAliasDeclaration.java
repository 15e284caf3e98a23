/*
 * A declaration node for a type alias that holds its visibility and the type it expands to. accept
 * routes the node to the visitor's renderTypeAlias, passes data through and returns whatever the
 * visitor returns.
 */
package unnamed;

/** A type alias: typealias Name<T> = Underlying. */
public class TypeAliasDeclaration extends ClassifierDeclaration {
    public final DeclarationVisibility visibility;
    public final TypeReference underlyingType;

    public TypeAliasDeclaration(DeclName name, DeclarationNode container, DeclarationVisibility visibility,
            TypeReference underlyingType) {
        super(name, container);
        this.visibility = visibility;
        this.underlyingType = underlyingType;
    }

    public TypeReference getUnderlyingType() {
        return underlyingType;
    }

    @Override
    public Object accept(DeclarationVisitor visitor, Object data) {
        return visitor.renderTypeAlias(this, data);
    }
}
