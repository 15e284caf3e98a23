package unnamed;

/** A fully qualified class name, as hc0. */
public class QualifiedName extends hc0 {
    public QualifiedName(String name) {
        super(name);
    }
}
