package unnamed;

/** A function object of the kind a; SharedHelpers keeps one as a default and nothing calls it. */
public class v20 {
    public final int a;

    public v20(int a) {
        this.a = a;
    }
}
