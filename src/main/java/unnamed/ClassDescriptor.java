package unnamed;

import java.util.Collection;

/** A class declaration. */
public interface ClassDescriptor extends ClassifierDescriptor, ContainedDeclaration {
    FqName getFqName();

    /** An expect class, whose actual class is found by name. */
    boolean isExpect();

    /** The type constructor; it lists the direct supertypes (KotlinType). */
    Supertypes getTypeConstructor();

    /** The scope of the class's members and nested classes. */
    MemberScope getMemberScope();

    interface Supertypes {
        Collection getSupertypes();
    }
}
