package unnamed;

/** Built-in type tests and the name Unit. */
public final class BuiltInTypeChecks {
    public static final DeclName UNIT_NAME = new DeclName("Unit");

    /** The type's class has the name fqName. */
    public static boolean isConstructedFrom(KotlinType type, FqName fqName) {
        ClassifierDescriptor declaration = type.getDeclaration();
        return declaration instanceof ClassDescriptor && ((ClassDescriptor) declaration).getFqName().equals(fqName);
    }
}
