/*
 * Answers where a declaration sits: whether it is a companion object, and its dotted qualified
 * name built by walking containers up to a package.
 */
package unnamed;

/** Questions about a declaration's place. */
public final class DeclarationUtils {
    public static boolean isCompanionObject(DeclarationNode declaration) {
        return declaration instanceof ClassDeclaration
                && ((ClassDeclaration) declaration).getKind() == ClassDeclaration.OBJECT
                && ((ClassDeclaration) declaration).isCompanionObject();
    }

    /** Package and outer classes joined by dots, as "kotlin.collections.Map.Entry". */
    public static String fqName(DeclarationNode declaration) {
        if (declaration == null || declaration instanceof ModuleDeclaration) {
            return "";
        }
        if (declaration instanceof PackageFragmentDeclaration) {
            return ((PackageFragmentDeclaration) declaration).fqName;
        }
        if (declaration instanceof PackageViewDeclaration) {
            return ((PackageViewDeclaration) declaration).fqName;
        }
        // Recurses through containers until a package fragment or view supplies its stored name; a
        // module or null gives an empty prefix, so a class directly under a module is just its own
        // name.
        String parent = fqName(declaration.getContainingDeclaration());
        return parent.isEmpty() ? declaration.getName().asString() : parent + "." + declaration.getName().asString();
    }
}
