package unnamed;

/** A class id: package name and (possibly nested, dot-separated) class name. */
public final class ClassReference {
    public final String packageName;
    public final String className;

    public ClassReference(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    /** As "kotlin/collections/Map.Entry". */
    public String asString() {
        return packageName.isEmpty() ? className : packageName.replace('.', '/') + "/" + className;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassReference && asString().equals(((ClassReference) other).asString());
    }

    @Override
    public int hashCode() {
        return asString().hashCode();
    }

    @Override
    public String toString() {
        return asString();
    }
}
