package unnamed;

/** Built-in type tests; e is the name Unit. */
public final class pv0 {
    public static final y71 e = new y71("Unit");

    /** The type's class has the name fqName. */
    public static boolean D(bw0 type, hc0 fqName) {
        zk declaration = type.getDeclaration();
        return declaration instanceof o61 && ((o61) declaration).getFqName().equals(fqName);
    }
}
