package unnamed;

/** A function object of the kind a, as v20. */
public final class gv2 extends v20 {
    public gv2(int a) {
        super(a);
    }
}
