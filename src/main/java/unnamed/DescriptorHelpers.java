/*
 * Wraps a class reference's fqName string in an UnsafeQualifiedName.
 */
package unnamed;

/** Descriptor helpers. */
public final class DescriptorHelpers {
    public static UnsafeQualifiedName fqNameOf(ClassDescriptorRef cls) {
        return new UnsafeQualifiedName(cls.fqName);
    }
}
