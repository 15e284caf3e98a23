/*
 * A constructor declaration named "<init>" whose container is the class it builds and whose return
 * type is that class's default type, set when it is built. Both class getters and the
 * type-parameter list read from that one container.
 */
package unnamed;

import java.util.List;

/** A class constructor; its type parameters are the class's. */
public class ConstructorDeclaration extends CallableDeclaration {
    public final boolean isPrimary;

    public ConstructorDeclaration(ClassDeclaration constructedClass, boolean isPrimary) {
        super(new DeclName("<init>"), constructedClass);
        this.isPrimary = isPrimary;
        this.returnType = constructedClass.getDefaultType();
    }

    public ClassDeclaration getContainingClass() {
        return (ClassDeclaration) container;
    }

    public ClassDeclaration getConstructedClass() {
        return (ClassDeclaration) container;
    }

    @Override
    public List<TypeParameterDeclaration> getTypeParameters() {
        // A constructor has no type parameters of its own here, so a constructor of class Box<T>
        // reports [T].
        return getConstructedClass().getDeclaredTypeParameters();
    }

    @Override
    public Object accept(DeclarationVisitor visitor, Object data) {
        // Visitors reach this declaration through renderConstructor, with data passed through as
        // given.
        return visitor.renderConstructor(this, data);
    }
}
