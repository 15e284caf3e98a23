package unnamed;

/** A named capability key (name a) of the kind b, found by identity. */
public final class wa0 {
    public final String a;
    public final int b;

    public wa0(String a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return a;
    }
}
