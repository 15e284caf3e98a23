package unnamed;

/** A function object of the kind a; SharedHelpers keeps one as a default and nothing calls it. */
public final class qs2 {
    public final int a;

    public qs2(int a) {
        this.a = a;
    }
}
