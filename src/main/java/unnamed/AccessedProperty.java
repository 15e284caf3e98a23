package unnamed;

/** What a property accessor belongs to: a property (val or var) with its modifiers; the type is returnType. */
public abstract class AccessedProperty extends CallableDeclaration {
    public boolean isVar;
    public boolean isConst;
    public boolean isLateInit;

    public AccessedProperty(DeclName name, DeclarationNode container) {
        super(name, container);
    }
}
