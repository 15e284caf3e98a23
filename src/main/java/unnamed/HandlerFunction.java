package unnamed;

/** A function object of the given kind, as KindFunction. */
public final class HandlerFunction extends KindFunction {
    public HandlerFunction(int kind) {
        super(kind);
    }
}
