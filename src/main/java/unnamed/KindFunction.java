package unnamed;

/** A function object of the given kind; SharedHelpers keeps one as a default and nothing calls it. */
public class KindFunction {
    public final int kind;

    public KindFunction(int kind) {
        this.kind = kind;
    }
}
