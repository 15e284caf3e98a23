package unnamed;

import java.util.Collection;

/** A class declaration. */
public interface ClassDescriptor extends ClassifierDescriptor, ContainedDeclaration {
    hc0 getFqName();

    /** An expect class, whose actual class is found by name. */
    boolean J();

    /** The type constructor; its d() are the direct supertypes (bw0). */
    Supertypes p();

    /** The scope of the class's members and nested classes. */
    k41 l0();

    interface Supertypes {
        Collection d();
    }
}
