package unnamed;

import java.util.List;

// The constructor of a type: its declaration (class or type parameter) and its type parameters.
public class TypeConstructorRef {
    public final ClassifierRef declaration;
    public final List parameters;
    public final String name;

    public TypeConstructorRef(ClassifierRef declaration, List parameters, String name) {
        this.declaration = declaration;
        this.parameters = parameters;
        this.name = name;
    }

    public ClassifierRef getDeclaration() {
        return declaration;
    }

    public List getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return name;
    }
}
