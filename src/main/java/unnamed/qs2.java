package unnamed;

/** A function object of the kind a, as v20. */
public final class qs2 extends v20 {
    public qs2(int a) {
        super(a);
    }
}
