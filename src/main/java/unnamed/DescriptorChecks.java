package unnamed;

/** Descriptor tests. */
public final class DescriptorChecks {
    public static int unusedFlag;

    /** A local declaration: some container up the chain is a callable. */
    public static boolean isLocal(ContainedDeclaration declaration) {
        DeclarationDescriptor container = declaration.getContainingDeclaration();
        while (container != null) {
            if (container instanceof CallableDescriptor) {
                return true;
            }
            container = container instanceof ContainedDeclaration ? ((ContainedDeclaration) container).getContainingDeclaration() : null;
        }
        return false;
    }

    /** The type's classifier is the declaration cls (compared as originals). */
    public static boolean hasClassifier(KotlinType type, DeclarationDescriptor cls) {
        ClassifierDescriptor declaration = type.getDeclaration();
        return declaration != null && gm0.f(declaration.getOriginalDeclaration(), cls);
    }
}
