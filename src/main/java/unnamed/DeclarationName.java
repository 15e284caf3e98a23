package unnamed;

/** A declaration name; field b tells a special name such as "<init>", method b() gives the text. */
public final class DeclarationName {
    public final String a;
    public final boolean b;

    public DeclarationName(String a) {
        this.a = a;
        this.b = a.startsWith("<");
    }

    public String b() {
        return a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeclarationName && a.equals(((DeclarationName) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
