package unnamed;

/** A fully qualified name such as "a.b.C"; ROOT is the root (empty) name. */
public class FqName {
    public static final FqName ROOT = new FqName("");
    public final String name;

    public FqName(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }

    public boolean isRoot() {
        return name.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FqName && name.equals(((FqName) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return isRoot() ? "<root>" : name;
    }
}
