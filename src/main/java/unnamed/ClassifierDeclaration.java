package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A class, type alias or type parameter; it also serves as its own type constructor. */
public abstract class ClassifierDeclaration extends DeclarationNode implements ClassifierRef {
    public final List<TypeParameterDeclaration> typeParameters = new ArrayList<>();
    /** Supertypes; for a type parameter, its upper bounds. */
    public final List<TypeReference> supertypes = new ArrayList<>();
    public boolean inner;

    public ClassifierDeclaration(DeclName name, DeclarationNode container) {
        super(name, container);
    }

    public ClassifierDeclaration getOriginal() {
        return this;
    }

    public ClassifierDeclaration getTypeConstructor() {
        return this;
    }

    public ClassifierDeclaration getDeclarationDescriptor() {
        return this;
    }

    public List<TypeReference> getSupertypes() {
        return supertypes;
    }

    public List<TypeParameterDeclaration> getDeclaredTypeParameters() {
        return typeParameters;
    }

    public boolean isInner() {
        return inner;
    }

    /** The type of this classifier applied to its own type parameters. */
    public TypeReference getDefaultType() {
        List<TypeReference> arguments = new ArrayList<>();
        for (TypeParameterDeclaration parameter : typeParameters) {
            arguments.add(new TypeReference(parameter, new ArrayList<>(), false));
        }
        return new TypeReference(this, arguments, false);
    }
}
