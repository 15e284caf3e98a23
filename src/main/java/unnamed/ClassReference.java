package unnamed;

/** A class id: package name and (possibly nested, dot-separated) class name. */
public final class ClassReference {
    public final String packageName;
    public final String className;

    public ClassReference(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }
}
