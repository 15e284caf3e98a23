package unnamed;

/** A fully qualified name such as "a.b.C"; c is the root (empty) name. */
public class hc0 {
    public static final hc0 c = new hc0("");
    public final String a;

    public hc0(String a) {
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
        return o instanceof hc0 && a.equals(((hc0) o).a);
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
