package unnamed;

/** A Java class found as the analogue of a Kotlin class (kotlin.Any -> java.lang.Object); a class itself. */
public class ResolvedClass extends ClassDeclaration {
    public final ClassDeclaration kotlinClass;

    public ResolvedClass(DeclName name, DeclarationNode container, ClassDeclaration kotlinClass) {
        super(name, container, kotlinClass.getKind(), kotlinClass.getModality(), kotlinClass.getVisibility());
        this.kotlinClass = kotlinClass;
    }
}
