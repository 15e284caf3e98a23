/*
 * Adds supertypes and an intersection flag to the basic constructor; the type-system helpers read
 * both when they walk subtypes and test denotability. The cast in getDeclaration always holds,
 * because the constructor only accepts a ClassifierDescriptorRef.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/** A type constructor of the type-system context, with its supertypes (KotlinTypeRef); intersection marks {A & B}. */
public class TypeConstructorEntry extends TypeConstructorRef implements TypeConstructorModel {
    /**
     * Stored as passed; each element is a KotlinTypeRef whose constructor is expected to be
     * another TypeConstructorEntry.
     */
    public final Collection supertypes;
    public final boolean intersection;

    public TypeConstructorEntry(ClassifierDescriptorRef declaration, List parameters, String name, Collection supertypes, boolean intersection) {
        super(declaration, parameters, name);
        this.supertypes = supertypes;
        this.intersection = intersection;
    }

    @Override
    public ClassifierDescriptorRef getDeclaration() {
        return (ClassifierDescriptorRef) declaration;
    }

    public Collection getSupertypes() {
        return supertypes;
    }
}
