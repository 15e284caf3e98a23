/*
 * Extends a callable declaration with seven function modifier flags, each held as a public mutable
 * field with a matching getter, and sends rendering to the visitor's function-signature method.
 */
package unnamed;

/** A function and its modifiers. */
public class FunctionDeclaration extends CallableDeclaration {
    /**
     * None of the flags is set by the constructor, so each starts false until a caller assigns it.
     */
    public boolean operator;
    public boolean infix;
    public boolean tailrec;
    public boolean suspend;
    public boolean inline;
    public boolean hiddenToOvercomeSignatureClash;
    public boolean hiddenForResolutionEverywhereBesideSupercalls;

    public FunctionDeclaration(DeclName name, DeclarationNode container) {
        super(name, container);
    }

    public boolean isOperator() {
        return operator;
    }

    public boolean isInfix() {
        return infix;
    }

    public boolean isTailrec() {
        return tailrec;
    }

    public boolean isSuspend() {
        return suspend;
    }

    public boolean isInline() {
        return inline;
    }

    public boolean isHiddenToOvercomeSignatureClash() {
        return hiddenToOvercomeSignatureClash;
    }

    public boolean isHiddenForResolutionEverywhereBesideSupercalls() {
        return hiddenForResolutionEverywhereBesideSupercalls;
    }

    @Override
    public Object accept(DeclarationVisitor visitor, Object data) {
        // Double dispatch: the visitor's result comes back unchanged, and the data argument is
        // handed to the visitor as given.
        return visitor.renderFunctionSignature(this, data);
    }
}
