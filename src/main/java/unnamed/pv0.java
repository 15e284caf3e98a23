package unnamed;

/** Built-in type tests; e is the name Unit. */
public final class pv0 {
    public static final y71 e = new y71("Unit");

    /** The type's class has the name fqName. */
    public static boolean D(bw0 type, hc0 fqName) {
        ClassifierDescriptor declaration = type.getDeclaration();
        return declaration instanceof ClassDescriptor && ((ClassDescriptor) declaration).getFqName().equals(fqName);
    }
}
