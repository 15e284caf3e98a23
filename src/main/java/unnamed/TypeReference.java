package unnamed;

import java.util.List;

/** A type: its constructor (a classifier), its arguments, and whether it is marked nullable. */
public final class TypeReference {
    public final ClassifierDeclaration constructor;
    public final List<TypeReference> arguments;
    public final boolean nullable;

    public TypeReference(ClassifierDeclaration constructor, List<TypeReference> arguments, boolean nullable) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    public ClassifierDeclaration getConstructor() {
        return constructor;
    }
}
