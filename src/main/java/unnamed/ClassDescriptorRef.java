package unnamed;

/** A class of the type-system context: its name, type constructor, the built-ins it belongs to, and whether it is an inline class. */
public class ClassDescriptorRef implements ClassifierDescriptorRef {
    public final String fqName;
    public final BuiltInsHelpers builtIns;
    public TypeConstructorEntry typeConstructor;
    public boolean inline;

    public ClassDescriptorRef(String fqName, BuiltInsHelpers builtIns) {
        this.fqName = fqName;
        this.builtIns = builtIns;
    }

    @Override
    public TypeConstructorEntry getTypeConstructor() {
        return typeConstructor;
    }

    @Override
    public String toString() {
        return fqName;
    }
}
