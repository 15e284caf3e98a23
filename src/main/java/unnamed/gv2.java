package unnamed;

/** A function object of the kind a; SharedHelpers keeps one as a default and nothing calls it. */
public final class gv2 {
    public final int a;

    public gv2(int a) {
        this.a = a;
    }
}
