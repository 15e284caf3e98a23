package unnamed;

/** Built-in type tests; e is the name Unit. */
public final class BuiltInTypeChecks {
    public static final DeclarationName e = new DeclarationName("Unit");

    /** The type's class has the name fqName. */
    public static boolean D(KotlinType type, FqName fqName) {
        ClassifierDescriptor declaration = type.getDeclaration();
        return declaration instanceof ClassDescriptor && ((ClassDescriptor) declaration).getFqName().equals(fqName);
    }
}
