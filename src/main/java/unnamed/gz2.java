package unnamed;

/** Binds a key class (a) to the primitive class (b) that constructor c builds from it. */
public final class gz2 {
    public final Class a;
    public final Class b;
    public final v20 c;

    public gz2(Class a, Class b, v20 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
