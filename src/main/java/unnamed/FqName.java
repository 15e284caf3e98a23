package unnamed;

/** A fully qualified name such as "a.b.C"; c is the root (empty) name. */
public class FqName {
    public static final FqName c = new FqName("");
    public final String a;

    public FqName(String a) {
        this.a = a;
    }

    public String b() {
        return a;
    }

    public boolean d() {
        return a.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FqName && a.equals(((FqName) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return d() ? "<root>" : a;
    }
}
