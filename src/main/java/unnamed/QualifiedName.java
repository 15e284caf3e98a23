package unnamed;

/** A fully qualified class name, as FqName. */
public class QualifiedName extends FqName {
    public QualifiedName(String name) {
        super(name);
    }
}
