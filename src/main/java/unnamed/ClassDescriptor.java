package unnamed;

import java.util.Collection;

/** A class declaration. */
public interface ClassDescriptor extends ClassifierDescriptor, ContainedDeclaration {
    FqName getFqName();

    /** An expect class, whose actual class is found by name. */
    boolean J();

    /** The type constructor; its d() are the direct supertypes (KotlinType). */
    Supertypes p();

    /** The scope of the class's members and nested classes. */
    MemberScope l0();

    interface Supertypes {
        Collection d();
    }
}
