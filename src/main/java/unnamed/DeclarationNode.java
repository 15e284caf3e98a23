package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A Kotlin declaration (a descriptor): name, container, annotations and member modifiers. */
public abstract class DeclarationNode {
    public final DeclName name;
    public final DeclarationNode container;
    /** Annotation class names, rendered after "@". */
    public final List<String> annotations = new ArrayList<>();
    public boolean external;
    public boolean expect;
    public boolean actual;

    public DeclarationNode(DeclName name, DeclarationNode container) {
        this.name = name;
        this.container = container;
    }

    public DeclName getName() {
        return name;
    }

    public DeclarationNode getContainingDeclaration() {
        return container;
    }

    public abstract Object accept(DeclarationVisitor visitor, Object data);
}
