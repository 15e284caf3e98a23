package unnamed;

/** A declaration name; isSpecial tells a special name such as "<init>". */
public final class DeclarationName {
    public final String name;
    public final boolean isSpecial;

    public DeclarationName(String name) {
        this.name = name;
        this.isSpecial = name.startsWith("<");
    }

    public String asString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeclarationName && name.equals(((DeclarationName) o).name);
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
