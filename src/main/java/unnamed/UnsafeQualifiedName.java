package unnamed;

/** A qualified name that may hold special parts. */
public final class UnsafeQualifiedName extends QualifiedName {
    public UnsafeQualifiedName(String name) {
        super(name);
    }
}
