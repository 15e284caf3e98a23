package unnamed;

/** A qualified name that may hold special parts. */
public final class UnsafeQualifiedName {
    public final String name;

    public UnsafeQualifiedName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UnsafeQualifiedName && name.equals(((UnsafeQualifiedName) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
