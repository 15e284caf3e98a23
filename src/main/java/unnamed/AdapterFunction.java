package unnamed;

/** A function object of the given kind, as KindFunction. */
public final class AdapterFunction extends KindFunction {
    public AdapterFunction(int kind) {
        super(kind);
    }
}
